/*
 * Shows the user's referral code with copy and share actions, and lets the user view and apply a
 * promo code. On open it fetches the code already applied, and tapping apply sends the typed code.
 * Both replies land in onNetworkSuccess, which tells them apart by comparing the request URL with
 * the URL each request was built with, so a change to either URL must be made in both places. The
 * share helpers target an installed Facebook or Twitter app when one handles the intent and
 * otherwise fall back to the web.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoCodeActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Both are set in initViews and used by the three share buttons.
     */
    private String shareUrl = "";
    private String shareMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        setActionBar(getString(R.string.promo_code), true);
        initViews();
        fetchPromoCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        shareUrl="https://play.google.com/store/apps/details?id=apps.midriva.user";
        // The referral code is read once here for sharing. The copy button reads it again from
        // UserManager when tapped.
        shareMessage=String.format("Please use referral code %s", UserManager.getReferralCode());
        findViewById(R.id.et_promo_code).setOnFocusChangeListener(this);
        findViewById(R.id.apply_promo_code).setOnClickListener(this);
        findViewById(R.id.tap_to_copy).setOnClickListener(this);
        findViewById(R.id.ic_facebook).setOnClickListener(this);
        findViewById(R.id.ic_twitter).setOnClickListener(this);
        findViewById(R.id.ic_share).setOnClickListener(this);
        setText(R.id.tv_referral_code,UserManager.getReferralCode());
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is true while the promo field has focus. The icon switches to its dark form then and
        // back to the light form when focus leaves.
        if (b) {
            ((ImageView) findViewById(R.id.ic_promo)).setImageResource(R.drawable.ic_promo_dark);
        } else {
            ((ImageView) findViewById(R.id.ic_promo)).setImageResource(R.drawable.ic_promo_light);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_promo_code:
                applyPromoCode();
                break;

            case R.id.tap_to_copy:
                copyToClipBoard(UserManager.getReferralCode());
                showSnackBar(getString(R.string.referral_code_copied));
                break;
            case R.id.ic_facebook:
                shareFacebook(this, shareMessage, shareUrl);
                break;
            case R.id.ic_share:
                share(shareMessage,shareUrl);
                break;
            case R.id.ic_twitter:
                shareTwitter(this, shareMessage, shareUrl, "", "");
                break;
        }
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem httpResponseItem) {
        super.onNetworkSuccess(httpResponseItem);
        try {
            JSONObject jsonResponse = new JSONObject(httpResponseItem.getResponse());
            if (jsonResponse.getInt("success") == 1) {
                // The fetch URL has no query string, while the apply URL carries ?country=. Each
                // comparison therefore rebuilds its URL exactly as the request did.
                if (httpResponseItem.getHttpRequestUrl()
                        .equalsIgnoreCase(AppConstants.getServerUrl("user/fetch/applied/promo/code"))) {
                    setAppliedPromoCode(jsonResponse.getJSONObject("data").getString("promoCode"));
                } else if (httpResponseItem.getHttpRequestUrl()
                        .equalsIgnoreCase(AppConstants.getServerUrl("user/apply/promo/code")
                                + "?country=" + AppConstants.getCountryName())) {
                    final JSONObject data = jsonResponse.getJSONObject("data");
                    // A success reply with promoCodeApplied false changes nothing on screen.
                    if (data.getBoolean("promoCodeApplied")) {
                        showToast(getString(R.string.promo_code_applied_successfully));
                        setAppliedPromoCode(data.getString("code"));
                    }
                }
            } else {
                // A failed fetch stays silent, since having no applied code is not shown as an
                // error. Only a failed apply shows the server's message.
                if (!httpResponseItem.getHttpRequestUrl()
                        .equalsIgnoreCase(AppConstants.getServerUrl("user/fetch/applied/promo/code"))) {
                    showSnackBar(jsonResponse.getString("message"));
                }
            }
        } catch (JSONException jSonException) {
            Logger.error(false, jSonException);
        }
    }

    private void setAppliedPromoCode(String appliedPromoCode) {
        // Fills the field with the code and reveals the line describing it. It is used both for
        // the fetched code and for a newly applied one.
        animate(R.id.main);
        setText(R.id.et_promo_code, appliedPromoCode);
        findViewById(R.id.entered_promo_code_wrapper).setVisibility(View.VISIBLE);
        setText(R.id.entered_promo_code_text, String
                .format(getString(R.string.entered_promo_code_text), appliedPromoCode));
    }

    private void fetchPromoCode() {
        // Sends a GET with the country as a parameter. The reply's data.promoCode is shown as the
        // code already applied.
        final HttpRequestItem requestItem = new HttpRequestItem(AppConstants.getServerUrl("user/fetch/applied/promo/code"));
        requestItem.setHttpRequestType("GET");
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        requestItem.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(requestItem);
    }

    private void applyPromoCode() {
        final EditText promoCodeEditText = findViewById(R.id.et_promo_code);
        // An empty field stops here with an inline error, and nothing is sent.
        if (!AppUtils.validateEmptyEditText(promoCodeEditText)) {
            promoCodeEditText.setError(getString(R.string.please_enter_promo_code));
            return;
        }
        final HttpRequestItem requestItem = new HttpRequestItem(AppConstants
                .getServerUrl("user/apply/promo/code")
                + "?country=" + AppConstants.getCountryName());
        requestItem.setHttpRequestType("POST");
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        params.put("promoCode", getValueFromField(R.id.et_promo_code));
        requestItem.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(requestItem);
    }

    private String getValueFromField(int resourceId) {
        return ((EditText) findViewById(resourceId)).getText().toString();
    }

    private void copyToClipBoard(String args) {
        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String label = "label";
        final ClipData clip = ClipData.newPlainText(label, args);
        // Nothing is copied when no clipboard service is returned.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
    }

    /**
     * Builds a tweet-intent web URL from the encoded message plus optional url, via and hashtags.
     * Each optional part is added only when non-empty, so the "" values passed from onClick leave
     * via and hashtags out.
     */
    public static void shareTwitter(Activity context, String message, String url, String via, String hashtags) {
        StringBuilder sbTwitter = new StringBuilder();
        sbTwitter.append("https://twitter.com/intent/tweet?text=");
        // An empty message becomes one space, which URLEncoder writes as "+", so the text
        // parameter is never empty.
        sbTwitter.append(urlEncode(TextUtils.isEmpty(message) ? " " : message));
        if (!TextUtils.isEmpty(url)) {
            sbTwitter.append("&url=");
            sbTwitter.append(urlEncode(url));
        }
        if (!TextUtils.isEmpty(via)) {
            sbTwitter.append("&via=");
            sbTwitter.append(urlEncode(via));
        }
        if (!TextUtils.isEmpty(hashtags)) {
            sbTwitter.append("&hashtags=");
            sbTwitter.append(urlEncode(hashtags));
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sbTwitter.toString()));

        // If an installed app whose package starts with com.twitter can open the URL, the intent
        // is pinned to it. Otherwise the system picks a handler, such as a browser.
        final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        context.startActivity(intent);
    }

    public static void shareFacebook(Activity context, String message, String url) {
        // The URL goes in as both the text extra and the stream extra.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(
                Intent.EXTRA_TEXT, url);
        intent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.parse(url));

        final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
        boolean matched = false;
        for (ResolveInfo info : matches) {
            // The first handler whose package contains com.facebook.katana becomes the explicit
            // component, so the send goes straight to that app.
            if (info.activityInfo.packageName.contains("com.facebook.katana")) {
                ActivityInfo activity = info.activityInfo;
                final ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(componentName);
                matched = true;
                break;
            }
        }
        // No Facebook app installed: fall back to the web sharer
        if(!matched){
            // The URL is appended as is, without urlEncode.
            String facebookUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        }
        context.startActivity(intent);
    }

    private void share(String shareMessage, String shareUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        // Message and URL go on separate lines in one text extra, offered through a system
        // chooser.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage+"\n"+shareUrl);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }

    public static String urlEncode(String s) {
        try {
            // UTF-8 is a charset every Java platform must support. The catch only satisfies the
            // checked exception and rethrows it unchecked.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("wtf", "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }

    public static void shareToFB( Activity activity,String msgText,String url) {
        PackageManager pm = activity.getPackageManager();
        // A null launch intent means no app with that package is installed, and the method then
        // does nothing.
        Intent facebookIntent = pm.getLaunchIntentForPackage("com.facebook.katana");
        if (facebookIntent != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_TITLE, msgText);
            shareIntent.putExtra(Intent.EXTRA_TEXT, msgText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
            activity.startActivity(shareIntent);
        }
    }


}
