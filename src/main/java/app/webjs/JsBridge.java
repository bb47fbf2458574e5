/*
 * Receives tracking events pushed from web page JavaScript and forwards them to the Sdk singleton.
 * jsCallApp parses the JSON message with Event.Builder, copying each prop as a string and each
 * touchIds entry as a TouchPoint, then calls Sdk.trackEvent with the event type passed alongside
 * the event. Any parse or tracking exception is caught and printed, so a malformed message is
 * dropped without an error reaching the JavaScript caller.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import app.api.EventCallback;
import app.event2.Event;
import app.event2.TouchPoint;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Held weakly so the bridge does not keep its target alive; jsCallApp checks only that
     * targetRef was created, not whether the target is still reachable.
     */
    public WeakReference<Object> targetRef;

    public JsBridge(Object target) {
        // A null target leaves targetRef null, which turns every jsCallApp call into a no-op.
        if (target != null) {
            this.targetRef = new WeakReference<>(target);
        }
    }

    /**
     * 供js调用的方法
     * 约定参数 eventType userEventData{props,touchIds[{point,id},{point,id}]}
     */
    @JavascriptInterface
    public void jsCallApp(String jsonData) {

        try {
            if (targetRef != null) {

                Event.Builder event = new Event.Builder();
                /**
                 * 解析js推送到客户端的埋点数据
                 */
                JSONObject jsonObject = new JSONObject(jsonData);
                // Messages without eventType are ignored; when it is present, userEventData.props
                // and userEventData.touchIds are both required, and a missing one throws
                // JSONException into the catch below.
                if(jsonObject.has("eventType")) {
                    JSONObject props = jsonObject.getJSONObject("userEventData").getJSONObject("props");
                    Iterator<String> keys = props.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getString coerces non-string values, so a prop given as 3 is stored as
                        // "3".
                        event.addProp(key,props.getString(key));
                    }
                    JSONArray touchIds = jsonObject.getJSONObject("userEventData").getJSONArray("touchIds");

                    for (int i = 0; i < touchIds.length(); i++) {
                        // Each entry needs point and id fields, e.g. {"point":"p1","id":"t9"}
                        // becomes TouchPoint("p1","t9"); the JSON key is id, not touchId.
                        event.addTouch(new TouchPoint(touchIds.getJSONObject(i).getString("point"),touchIds.getJSONObject(i).getString("id")));
                    }
                    // The event type is passed separately, because the built Event carries a null
                    // eventType. getContext() is null until init or initWithTiming has run; trackEvent
                    // would then throw, and the catch absorbs it.
                    Sdk.getInstance().trackEvent(Sdk.getInstance().getContext(), jsonObject.getString("eventType"), event.build(), new EventCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String errorCode, String errMsg) {
                            if (Sdk.getInstance().isDebugMode()) {
                                String result = ">>>>>>>>>>>>>>>>>>> push fail " + errMsg + " code: " + errorCode;
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            // Swallowing here stops exceptions from propagating back into the WebView's JavaScript
            // bridge thread that invokes this method.
            e.printStackTrace();
        }
    }
}
