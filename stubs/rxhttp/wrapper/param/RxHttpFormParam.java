// Stand-in for the HTTP request library's form request (not served by a registry).
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Adds a form field.
     */
    public RxHttpFormParam add(String key, Object value) {
        form.put(key, value);
        return this;
    }
}
