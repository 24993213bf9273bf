/*
 * Handles two page methods by turning each into an EventBus event for the screen to act on. Any
 * other method returns false, so callers can fall back to other handling. Synchronous calls are
 * never handled here.
 */
package com.sky.fission.web.jsbridge;

import com.daldeno.huluflix.moviebox.event.OpenBrowserEvent;
import com.daldeno.huluflix.moviebox.event.ShowAdEvent;
import com.daldeno.huluflix.moviebox.modules.money.model.BrowserBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * The earn-money page's own calls: "showRewardAd" asks for a rewarded ad, whose result goes back to
 * the page's callback; "openBrowser" ({"openType":2|3,"url":..,"extra_data":{..}}) opens a page in
 * the same web view or closes it. Both are passed on to the screen as events.
 */
public class JsInterfaceCustom extends JsInterface {

    public static final String METHOD_SHOW_REWARD_AD = "showRewardAd";
    public static final String METHOD_OPEN_BROWSER = "openBrowser";

    public JsInterfaceCustom(JsBaseBridge bridge) {
        super(bridge);
    }

    @Override
    public boolean isMessageSupported(String moduleIdentifier) {
        // Only these two exact, case-sensitive names are claimed; every other name is left to
        // other handlers.
        return METHOD_SHOW_REWARD_AD.equals(moduleIdentifier) || METHOD_OPEN_BROWSER.equals(moduleIdentifier);
    }

    @Override
    public boolean handleJsMessage(JsMessage jsMessage) {
        if (METHOD_SHOW_REWARD_AD.equals(jsMessage.method)) {
            // The whole message travels with the event, so whoever shows the ad can reply through
            // its jsMethodName.
            EventBus.getDefault().post(new ShowAdEvent("vcoin_reward", jsMessage));
            return true;
        }
        if (METHOD_OPEN_BROWSER.equals(jsMessage.method)) {
            try {
                // Missing fields fall back to defaults. For example, params {"openType":3} give
                // openType 3, url "" and extra_data null.
                JSONObject json = new JSONObject(jsMessage.params);
                BrowserBean bean = new BrowserBean();
                bean.openType = json.optInt("openType");
                bean.url = json.optString("url");
                bean.extra_data = json.optJSONObject("extra_data");
                EventBus.getDefault().post(new OpenBrowserEvent(bean));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean handleSyncMessage(JsSyncMessage jsMessage) {
        // Synchronous messages are never claimed by this interface.
        return false;
    }
}
