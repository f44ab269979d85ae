/*
 * Offers JS a method that opens DXActivity for the captcha. When that activity returns, the module
 * turns its DXResult into a JSON object and passes it to the stored JS callback. The callback
 * stays in a field between the two steps, so each new call replaces whichever callback will get
 * the next result.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class DXModule extends WXModule {

    private JSCallback mCallback;

    /**
     * 使用Annotation
     *
     * @param config
     */
    @JSMethod(uiThread = true)
    public void initWithConfigOptions(JSONObject config, JSCallback callback) {
        // Stored before any check, so a call that starts nothing still replaces the earlier
        // callback.
        mCallback = callback;
        if (mWXSDKInstance == null || !(mWXSDKInstance.getContext() instanceof Activity)) {
            return;
        }
        // Without an "appId" key no activity starts, so the stored callback is not invoked by this
        // call.
        if (config.containsKey("appId")) {
            String appId = config.getString("appId");
            if (mWXSDKInstance == null || !(mWXSDKInstance.getContext() instanceof Activity)) {
                return;
            }
            DXActivity.startActivityForResult(DXActivity.REQUEST_CODE, (Activity) mWXSDKInstance.getContext(), appId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests with other codes, or with no extras, go to the superclass unchanged.
        if (requestCode == DXActivity.REQUEST_CODE && data != null && data.getExtras() != null) {
            DXActivity.DXResult dxResult = (DXActivity.DXResult) data.getExtras().getSerializable(DXActivity.DX_RESULT);
            JSONObject jsonObject = new JSONObject();
            // Copies the three fields to the JSON object, giving for example
            // {"status":1,"token":"…","message":"顶象验证成功"} on a pass.
            jsonObject.put("status", dxResult.getStatus());
            jsonObject.put("token", dxResult.getToken());
            jsonObject.put("message", dxResult.getMessage());
            mCallback.invoke(jsonObject);
            Log.e("DXModule", "原生页面返回----" + JSONObject.toJSON(dxResult));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
