package com.sky.fission.web.jsbridge;

import com.daldeno.huluflix.moviebox.event.OpenBrowserEvent;
import com.daldeno.huluflix.moviebox.event.ShowAdEvent;
import com.daldeno.huluflix.moviebox.modules.money.model.BrowserBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * The app's own page methods: "xlShowRewardAd" asks for a rewarded ad (the answer goes to the
 * message's callback), "xlOpenBrowser" asks to open a page with {"openType","url","extra_data"}.
 * Both are passed on to the screen as EventBus events.
 */
public class JsInterfaceCustom extends JsInterface {

    public static final String METHOD_SHOW_REWARD_AD = "xlShowRewardAd";
    public static final String METHOD_OPEN_BROWSER = "xlOpenBrowser";

    public JsInterfaceCustom(JsBaseBridge bridge) {
        super(bridge);
    }

    @Override
    public boolean handleJsMessage(JsMessage jsMessage) {
        Timber.i("JsInterfaceCustom handleJsMessage: %s", jsMessage);
        if (METHOD_SHOW_REWARD_AD.equals(jsMessage.method)) {
            EventBus.getDefault().post(new ShowAdEvent("vcoin_reward", jsMessage));
            return true;
        }
        if (METHOD_OPEN_BROWSER.equals(jsMessage.method)) {
            try {
                JSONObject json = new JSONObject(jsMessage.params);
                BrowserBean browserBean = new BrowserBean();
                browserBean.openType = json.optInt("openType");
                browserBean.url = json.optString("url");
                browserBean.extra_data = json.optJSONObject("extra_data");
                EventBus.getDefault().post(new OpenBrowserEvent(browserBean));
            } catch (JSONException | NullPointerException e) {
                Timber.e(e);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean handleSyncMessage(JsSyncMessage jsMessage) {
        return false;
    }

    @Override
    public boolean isMessageSupported(String moduleIdentifier) {
        return METHOD_SHOW_REWARD_AD.equals(moduleIdentifier) || METHOD_OPEN_BROWSER.equals(moduleIdentifier);
    }
}
