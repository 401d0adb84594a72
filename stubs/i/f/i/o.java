// Stand-in for the HTTP request library's form request (not served by a registry).
package i.f.i;

import belvodex.pai.dui.ad.AppConfig;

public class o extends q {
    private o(String url) {
        super(url);
    }

    /**
     * A form POST to path under the app's config address.
     */
    public static o n(String path) {
        return new o(AppConfig.configBaseUrl + path);
    }

    /**
     * Adds a form field.
     */
    public o d(String key, Object value) {
        form.put(key, value);
        return this;
    }
}
