/*
 * Shows the captcha in its own activity. A caller starts it for a result with an app id, and
 * onCreate sets up the captcha view with that id and a config before it starts loading with a
 * listener. When the listener gets the success or fail event, it puts a DXResult holding status,
 * message and token into the result intent under DX_RESULT and finishes. DXModule reads that
 * result back. Other events are only logged, and onDestroy releases the view.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import uni.dcloud.io.uniplugin_module.R;

public class DXActivity extends Activity {

    private final String TAG = "DXActivity";
    /**
     * Extras key shared with DXModule, which reads the result back under the same name.
     */
    public static final String DX_RESULT = "dx_result";
    /**
     * DXModule compares against this code to tell this activity's result apart from others.
     */
    public static final int REQUEST_CODE = 11;
    private static final String APP_ID_BUNDLE = "app_id_bundle";
    DXCaptchaView dxCaptcha;
    private String appId;

    /**
     * The app id travels in the intent extras under APP_ID_BUNDLE, which onCreate reads back. The
     * caller's transition is replaced with the same pair of animations that finish uses.
     */
    public static void startActivityForResult(int requestCode, Activity context, String appId) {
        Intent intent = new Intent(context, DXActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID_BUNDLE, appId);
        context.startActivityForResult(intent.putExtras(bundle), requestCode);
        context.overridePendingTransition(R.anim.activity_show, R.anim.activity_hide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must be set before findViewById, or the lookup on the next line would find no
        // view.
        setContentView(R.layout.activity_dx);
        dxCaptcha = findViewById(R.id.cv_captcha);
        // Expects the extras put in place by startActivityForResult above.
        appId = getIntent().getExtras().getString(APP_ID_BUNDLE);
        //通过appId对SDK初始化
        dxCaptcha.init(appId);
        //配置SDK运行参数
        dxCaptcha.initConfig(getConfig());
        //设置webviewClient
        dxCaptcha.setWebViewClient(new WebViewClient());
        // Loading begins only after the view has its app id, config and WebViewClient from the
        // calls above.
        dxCaptcha.startToLoad(new DXCaptchaListener() {

            @Override
            public void handleEvent(WebView webview, DXCaptchaEvent event, Map data) {
                //打印验证过程
                Log.e(TAG, "DXCaptchaEvent :" + event);

                // Only SUCCESS and FAIL close the activity. Any other event, for example
                // DXCAPTCHA_DRAGEND, matches no case and is only logged.
                switch (event) {
                    //验证成功
                    case DXCAPTCHA_SUCCESS:
                        // The token comes from the event's data map under the key "token", and the
                        // cast assumes it is a String.
                        String token = (String) data.get("token");
                        Log.e(TAG, "token :" + token);
                        DXResult result = new DXResult();
                        // Status 1 marks a pass and 0 marks a failure, which lets the JS side tell
                        // the two apart.
                        result.setStatus(1);
                        result.setMessage("顶象验证成功");
                        result.setToken(token);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(DX_RESULT, result);
                        // Both outcomes report RESULT_OK, so the caller must check status, not
                        // resultCode.
                        setResult(RESULT_OK, intent.putExtras(bundle));
                        finish();
                        break;
                    //验证失败
                    case DXCAPTCHA_FAIL:
                        DXResult result1 = new DXResult();
                        // The failure result never sets a token, so getToken returns null for it.
                        result1.setStatus(0);
                        result1.setMessage("顶象验证失败");
                        Intent intent1 = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable(DX_RESULT, result1);
                        setResult(RESULT_OK, intent1.putExtras(bundle1));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * SDK运行配置
     *
     * @return result
     */
    private HashMap<String, Object> getConfig() {
        // Passes empty customStyle and customLanguage maps, with the language set to "cn".
        HashMap<String, Object> config = new HashMap<>();
        HashMap<String, String> customStyle = new HashMap<>();
        HashMap<String, String> customLanguage = new HashMap<>();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);
        //中文"cn"
        config.put("language", "cn");
        return config;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha view once the activity is torn down.
        dxCaptcha.destroy();
    }


    /**
     * Serializable so that putSerializable can carry it in the result Bundle back to the calling
     * activity.
     */
    public static class DXResult implements Serializable {
        private int status;
        private String token;
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Overridden so that closing plays the same animation pair used when the activity opened.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_show, R.anim.activity_hide);
    }
}
