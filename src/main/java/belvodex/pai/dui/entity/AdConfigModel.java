/*
 * Holds the config service's reply: a result code, the string entries in obj and the closeAd
 * switch, all read through getters.
 */
package belvodex.pai.dui.entity;

import java.util.Map;

/**
 * The config service's answer to api/queryConfigByKey.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    /**
     * 1 turns ads off, 0 leaves them on, -1 leaves the choice to the channel's entry in obj.
     */
    private int closeAd;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }
}
