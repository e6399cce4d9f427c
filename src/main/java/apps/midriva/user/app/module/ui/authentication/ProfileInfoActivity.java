/*
 * Drives a profile form in two modes: first-time sign-up (including completing a Facebook login
 * with a phone number) and viewing or editing an existing profile. onCreate reads the mode flags,
 * sets which views show, and initViews wires listeners; in edit mode it also fetches the current
 * user. The done menu item validates the form, fetches an FCM token and posts to signUp,
 * editProfile or social/update, while photo picks from TakePhotoActivity end in an upload whose
 * returned url is sent with the next submission. Every request reports back through
 * onNetworkSuccess, which routes by comparing the request URL with the exact string each sender
 * built.
 */
package apps.midriva.user.app.module.ui.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.CountryModel;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.app.module.ui.views.RoundedImageView;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.TakePhotoActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.BitmapUtils;
import apps.midriva.user.common.utils.FileUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.PicassoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own focus and click listener, so one instance handles the input icons and the
 * country, avatar and delete controls wired in initViews.
 */
public class ProfileInfoActivity extends TakePhotoActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Request code for the country picker; onActivityResult treats any other OK result as a photo
     * pick.
     */
    private static final int SELECT_COUNTRY_RESULT_CODE = 100;
    /**
     * True when opened to view or edit an existing profile; it picks editProfile over signUp, adds
     * auth headers and decides which views show.
     */
    boolean isInEditMode = false;
    /**
     * Set when arriving from Facebook login; the form is then prefilled and submission goes to
     * social/update with a required phone number.
     */
    boolean isFromFaceBook = false;
    /**
     * Starts as the stored user image, is replaced by the url returned from uploadFile and is
     * cleared by removePhoto; sent as profileImage or profileImageUrl.
     */
    private String imageUrl = "";
    /**
     * Local path of the picked photo, set in onActivityResult and sent as "path" by
     * uploadImageToServer; null until a photo is chosen.
     */
    private String filePath;
    /**
     * Holds the full delete URL once deleteAccount runs, so onNetworkSuccess can recognise that
     * response by string comparison.
     */
    private String deleteAccount = "";
    /**
     * Country code plus entered number, built during Facebook validation and reused for the
     * request, the saved "phone" value and the verification screen.
     */
    private String completeNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_info);
        isInEditMode = getIntent().getBooleanExtra("profile_info_key", false);
        isFromFaceBook = getIntent().getBooleanExtra("is_from_facebook", false);
        imageUrl = UserManager.getImage();
        // Sign-up mode shows the terms text with its link; edit mode hides the terms block, and
        // validation then skips the checkbox check too.
        if (!isInEditMode) {
            findViewById(R.id.deleteAccount).setVisibility(View.GONE);
            setActionBar(getString(R.string.personal_info), false);
            findViewById(R.id.profile_info_wrapper).setVisibility(View.VISIBLE);
            customTextView(findViewById(R.id.tv_term_policy));
        } else {
            setActionBar(getString(R.string.view_profile), true);
            findViewById(R.id.profile_info_wrapper).setVisibility(View.GONE);
            findViewById(R.id.layout_terms).setVisibility(View.GONE);
        }
        // Must run after the mode flags are read, because initViews branches on isInEditMode and
        // may start the profile fetch.
        initViews();
        // The Facebook prefill uses only locally stored UserManager data and makes no request.
        if (isFromFaceBook) {
            populateData();
        }
    }

    private void populateData() {
        animate(R.id.profile_info_wrapper);
        // Shows the phone entry row, which Facebook submission requires to be filled.
        findViewById(R.id.enter_phone_no_wrapper).setVisibility(View.VISIBLE);
        PicassoUtils.picassoLoadImageOrPlaceHolder(this, findViewById(R.id.iv_profile),
                UserManager.getImage(), R.drawable.profile_place_holder_light, 200, 200);
        setText(R.id.et_profile_name, UserManager.getFullName());
        setText(R.id.et_email, UserManager.getEmail());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        findViewById(R.id.deleteAccount).setOnClickListener(this);
        findViewById(R.id.fl_country).setOnClickListener(this);
        findViewById(R.id.profile_avatar_wrapper).setOnClickListener(this);
        findViewById(R.id.et_profile_name).setOnFocusChangeListener(this);
        findViewById(R.id.et_email).setOnFocusChangeListener(this);
        findViewById(R.id.et_referral_code).setOnFocusChangeListener(this);
        findViewById(R.id.et_phone_no).setOnFocusChangeListener(this);

        // Edit mode shows the stored phone and hides the referral field, since the referral code
        // is sent only on sign-up and Facebook submission.
        if (isInEditMode) {
            findViewById(R.id.phone_no_wrapper).setVisibility(View.VISIBLE);
            findViewById(R.id.referal_code_wrapper).setVisibility(View.GONE);
            findViewById(R.id.optional).setVisibility(View.GONE);
            // The reply lands in the currentUser branch of onNetworkSuccess, which fills the form
            // through setProfileData.
            fetchProfileFromServer();
        } else {
            findViewById(R.id.phone_no_wrapper).setVisibility(View.GONE);
            findViewById(R.id.referal_code_wrapper).setVisibility(View.VISIBLE);
            findViewById(R.id.optional).setVisibility(View.VISIBLE);
        }
    }

    private void fetchProfileFromServer() {
        // The URL carries no country query; the country goes as a param, and the router matches
        // this plain URL with a case-sensitive equals.
        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/currentUser"));
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap();
        params.put("country", AppConstants.getCountryName());
        httpRequestItem.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequestItem);
    }

    /**
     * Builds a cancelable confirmation dialog; only the Delete button starts the request, and any
     * other dismissal does nothing.
     */
    private void deleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_account, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(v -> {
            deleteAccount();
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void deleteAccount() {
        // Stored in the field before sending so the router can match the response against this
        // exact string, country query included.
        deleteAccount = AppConstants.getServerUrl("delete-account") + "?country=" + AppConstants.getCountryName();
        HttpRequestItem httpRequestItem = new HttpRequestItem(deleteAccount);
        httpRequestItem.setHttpRequestType("POST");
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequestItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the done item is handled here; every other item falls through to the superclass.
        if (id == R.id.done) {
            AppUtils.hideSoftKeyboard(this);
            validateViewsAndSignUpCall();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order: name not empty, email format, terms checkbox in sign-up mode, phone in
     * Facebook mode. The first failure shows its error and returns, so one message shows at a time
     * and no request is sent.
     */
    private void validateViewsAndSignUpCall() {

        EditText nameEditText = findViewById(R.id.et_profile_name);
        EditText emailEditText = findViewById(R.id.et_email);
        if (!AppUtils.validateEmptyEditText(nameEditText)) {
            nameEditText.setError(getString(R.string.please_enter_name));
            return;
        }
        // The email is checked after trimming surrounding spaces.
        if (!AppUtils.isEmailValid(emailEditText.getText().toString().trim())) {
            emailEditText.setError(getString(R.string.please_enter_email_valid));
            return;
        }

        if (!isInEditMode) {
            CheckBox checkBox = findViewById(R.id.check_terms);
            if (!checkBox.isChecked()) {
                showSnackBar(getString(R.string.please_accept_out_terms));
                return;
            }
        }
        if (isFromFaceBook) {
            EditText phoneEt = findViewById(R.id.et_phone_enter);
            if (!AppUtils.validateEmptyEditText(phoneEt)) {
                phoneEt.setError(getString(R.string.please_enter_phone_number));
                return;
            }
            // Plain concatenation with no separator: a code label of "+1" and an entry of
            // "5550100" give "+15550100".
            completeNo = findTextViewById(R.id.txt_country_code).getText().toString()
                    + getValueFromField(R.id.et_phone_enter);
            createFacebook();
        } else {
            createUpdateProfile();
        }
    }

    private void createFacebook() {
        // The token is fetched asynchronously and the request is built only in the completion
        // callback, so on failure a snackbar shows and nothing is sent.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            showSnackBar("Fetching FCM registration token failed " + task.getException());
                            return;
                        }
                        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/social/update"));
                        httpRequestItem.setHttpRequestType("POST");
                        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
                        httpRequestItem.setParams(getFacebookParams(task.getResult()));
                        // ProfileInfoActivity.this is needed because plain this here is the
                        // anonymous listener.
                        new AppNetworkTask(getProgressDialog(false), ProfileInfoActivity.this).execute(httpRequestItem);
                    }
                });
    }

    private void createUpdateProfile() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            showSnackBar("Fetching FCM registration token failed " + task.getException());
                            return;
                        }

                        Log.d("SendBirdCalls", "onSuccess");
                        // The country query is appended so the router's comparison matches;
                        // sign-up sends no auth headers, while edit mode does.
                        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl(isInEditMode ? "user/editProfile" : "user/signUp")
                                + "?country=" + AppConstants.getCountryName());
                        httpRequestItem.setHttpRequestType("POST");
                        if (isInEditMode) {
                            httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
                        }
                        // In edit mode getServerParams ignores the token, so only sign-up sends
                        // it.
                        httpRequestItem.setParams(getServerParams(task.getResult()));
                        new AppNetworkTask(getProgressDialog(false), ProfileInfoActivity.this).execute(httpRequestItem);
                    }
                });
    }

    private Map<String, Object> getFacebookParams(String token) {
        // Facebook submission always sends the referral code and device details, and uses
        // completeNo, so it must run after validation has built that number.
        Map<String, Object> params = new HashMap();
        params.put("name", getValueFromField(R.id.et_profile_name));
        params.put("email", getValueFromField(R.id.et_email).trim());
        params.put("phoneNumber", completeNo);
        params.put("deviceType", "android");
        params.put("deviceToken", token);
        params.put("profileImageUrl", imageUrl);
        params.put("referralCode", getValueFromField(R.id.et_referral_code));
        return params;
    }

    private Map<String, Object> getServerParams(String token) {
        TelephonyManager manager = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
        String countryCodeValue = manager.getNetworkCountryIso();
        if (!countryCodeValue.equalsIgnoreCase("BZ") && !countryCodeValue.equalsIgnoreCase("Q")
                && !countryCodeValue.equalsIgnoreCase("MXN")) {
            countryCodeValue.equalsIgnoreCase("PK");
        }

        // Edit mode sends only name, email and profileImage; sign-up adds the phone and
        // verification code saved earlier in shared preferences (defaulting to empty), device
        // details, image url and referral code.
        Map<String, Object> params = new HashMap();
        params.put("name", getValueFromField(R.id.et_profile_name));
        params.put("email", getValueFromField(R.id.et_email).trim());

        if (isInEditMode) {
            params.put("profileImage", imageUrl);
        } else {
            params.put("phoneNumber", SharedPreferenceManager.getInstance().read("phone", ""));
            params.put("verificationCode", SharedPreferenceManager.getInstance().read("verification_code", ""));
            params.put("deviceType", "android");
            params.put("deviceToken", token);
            params.put("profileImageUrl", imageUrl);
            params.put("referralCode", getValueFromField(R.id.et_referral_code));
        }
        return params;
    }

    /**
     * Expects id to name an EditText in this layout and returns its raw, untrimmed text.
     */
    private String getValueFromField(int id) {
        EditText editText = findViewById(id);
        return editText.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        ((ImageView) findViewById(R.id.ic_email)).setImageResource(R.drawable.ic_email_light);
        ((ImageView) findViewById(R.id.ic_profile)).setImageResource(R.drawable.ic_profile_light);
        ((ImageView) findViewById(R.id.ic_referal_code)).setImageResource(R.drawable.ic_promo_light);
        ((ImageView) findViewById(R.id.ic_phone)).setImageResource(R.drawable.ic_phone_light);

        if (hasFocus == true) {
            if (v.getId() == R.id.et_email) {
                ((ImageView) findViewById(R.id.ic_email)).setImageResource(R.drawable.ic_email_dark);
            } else if (v.getId() == R.id.et_profile_name) {
                ((ImageView) findViewById(R.id.ic_profile)).setImageResource(R.drawable.ic_profile_dark);
            } else if (v.getId() == R.id.et_referral_code) {
                ((ImageView) findViewById(R.id.ic_referal_code)).setImageResource(R.drawable.ic_promo_dark);
            } else if (v.getId() == R.id.et_phone_no) {
                ((ImageView) findViewById(R.id.ic_phone)).setImageResource(R.drawable.ic_phone_dark);
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_country:
                Intent intent = new Intent(ProfileInfoActivity.this, SelectCountryActivity.class);
                startActivityForResult(intent, ProfileInfoActivity.SELECT_COUNTRY_RESULT_CODE);
                break;
            case R.id.profile_avatar_wrapper:
                // Passes whether a photo is currently set, judged by imageUrl being non-empty.
                if (TextUtils.isEmpty(imageUrl)) {
                    showChoosePhotoDialog(false);
                } else {
                    showChoosePhotoDialog(true);
                }
                break;
            case R.id.deleteAccount:
                deleteDialog();
        }
    }

    @Override
    public void removePhoto() {
        super.removePhoto();
        imageUrl = "";
        if (isInEditMode) {
            createUpdateProfile();
        } else {
            findImageViewById(R.id.iv_profile).setImageResource(R.drawable.profile_place_holder_light);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, and any OK result without the country code is taken
        // as a photo pick from the base class's selectedPhotoUri.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_COUNTRY_RESULT_CODE) {
                CountryModel countryModel = data.getParcelableExtra("country_extra_key");
                setCountryData(countryModel);
            } else {
                if (selectedPhotoUri != null) {
                    filePath = FileUtils.getPath(this, selectedPhotoUri);
                    loadImageInView();
                }
            }
        }
    }

    /**
     * The flag loads only when the model has one, but the code label is always set; completeNo
     * later reads that label.
     */
    public void setCountryData(CountryModel countryData) {
        ImageView countryIV = this.findViewById(R.id.img_flag_tag);
        if (!TextUtils.isEmpty(countryData.getFlag())) {
            Picasso.with(this).load(countryData.getFlag()).resize(75, 50).into(countryIV);
        }
        TextView textView = findViewById(R.id.txt_country_code);
        textView.setText(countryData.getCode());
    }


    private void loadImageInView() {
        // URIs that are valid URLs load through Glide at thumbnail size and upload only once the
        // image is ready; a failed load returns false to Glide and uploads nothing. Other URIs go
        // through createAndSetBitmap.
        final RoundedImageView imageView = findViewById(R.id.iv_profile);
        if (URLUtil.isValidUrl(selectedPhotoUri.toString())) {
            Glide.with(this).load(AppUtils.preparePathForPicture(selectedPhotoUri.toString(), AppConstants.IMAGE_THUMB)).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResouce) {
                            uploadImageToServer();
                            return false;
                        }
                    }).into(imageView);
        } else {
            createAndSetBitmap(selectedPhotoUri);
        }
    }

    private void createAndSetBitmap(Uri uri) {
        // Index 1 of the returned array holds the media id; a null or shorter result aborts with
        // no upload.
        String filePath[] = BitmapUtils.getRealPathWithIdFromURI(this, uri, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID);
        if (filePath == null || filePath.length <= 1) {
            return;
        }
        RoundedImageView imageView = findViewById(R.id.iv_profile);
        // Long.parseLong throws if that entry is not numeric.
        long imageId = Long.parseLong(filePath[1]);
        Bitmap bmp = BitmapUtils.getThumbnail(getContentResolver(), imageId, MediaStore.Images.Thumbnails.MICRO_KIND);
        // Uploads only when a micro thumbnail was found; the upload sends filePath, not this
        // bitmap.
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
            uploadImageToServer();
        }
    }

    private void uploadImageToServer() {
        // Sends the picked file by path; auth headers go only in edit mode, and the returned url
        // is stored in imageUrl by onNetworkSuccess.
        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/uploadFile"));
        httpRequestItem.setHttpRequestType("IMAGE");
        if (isInEditMode) {
            httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
        }
        Map<String, Object> params = new HashMap();
        params.put("country", AppConstants.getCountryName());
        params.put("path", filePath);
        httpRequestItem.setParams(params);
        // Only this request sets an explicit timeout of 60000; the others set none.
        httpRequestItem.setHttpRequestTimeout(60000L);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequestItem);
    }


    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            // A success value other than 1 shows the server's message and changes nothing.
            if (jsonObject.getInt("success") == 1) {
                // Rebuilds the sign-up URL with the current country name; it must equal the name
                // used when the request was sent.
                if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("user/signUp") + "?country=" + AppConstants.getCountryName())) {
                    UserManager.saveUserData(jsonObject.getJSONObject("data").getJSONObject("user"));
                    SharedPreferenceManager.getInstance().save("is_log_in", true);
                    startActivity(new Intent(ProfileInfoActivity.this, MainActivity.class));
                    finish();
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("user/social/update"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    UserManager.saveUserData(data.getJSONObject("user"));
                    // When the Facebook phone is unverified, the number is saved and the
                    // verification screen opens without finishing, so back returns to this form.
                    final Boolean isPhoneVerified = data.getBoolean("isFacebookPhoneVerified");
                    if (isPhoneVerified) {
                        SharedPreferenceManager.getInstance().save("is_log_in", true);
                        startActivity(new Intent(ProfileInfoActivity.this, MainActivity.class));
                        finish();
                    } else {
                        SharedPreferenceManager.getInstance().save("phone", completeNo);
                        Intent intent = new Intent(ProfileInfoActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("mobile_no_key", completeNo);
                        startActivity(intent);
                    }
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("user/editProfile") + "?country=" + AppConstants.getCountryName())) {
                    showSnackBar(jsonObject.getString("message"));
                    UserManager.saveUserData(jsonObject.getJSONObject("data").getJSONObject("user"));
                    setProfileData();
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("user/uploadFile"))) {
                    // Only stores the url; nothing is resubmitted, so it reaches the server with
                    // the next done press (or the next removal in edit mode).
                    imageUrl = jsonObject.getJSONObject("data").getString("url");

                } else if (response.getHttpRequestUrl().equals(AppConstants.getServerUrl("user/currentUser"))) {
                    UserManager.saveUserData(jsonObject.getJSONObject("data").getJSONObject("user"));
                    setProfileData();
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(deleteAccount)) {
                    // Clearing all preferences drops the login state before returning to sign-in.
                    SharedPreferenceManager.getInstance().clearPreferences();
                    startActivity(new Intent(ProfileInfoActivity.this, SignInActivity.class));
                    finish();
                }
            } else {
                showSnackBar(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // JSON errors are only logged; the user gets no message from this method.
            Logger.error(false, e);
        }
    }

    private void setProfileData() {
        // Called after currentUser and editProfile replies, so it reads what saveUserData just
        // stored and reveals the hidden wrapper.
        animate(R.id.profile_info_wrapper);
        PicassoUtils.picassoLoadImageOrPlaceHolder(this, findViewById(R.id.iv_profile),
                UserManager.getImage(), R.drawable.profile_place_holder_light, 200, 200);
        setText(R.id.et_profile_name, UserManager.getFullName());
        setText(R.id.et_email, UserManager.getEmail());
        setText(R.id.et_phone_no, UserManager.getPhone());
        findViewById(R.id.profile_info_wrapper).setVisibility(View.VISIBLE);
    }

    private void customTextView(TextView tv) {

        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                getString(R.string.i_have_read));
        spanTxt.append(getString(R.string.terms_condition));

        spanTxt.setSpan(new ClickableSpan() {
            @Override

            public void onClick(View view) {
                AppUtils.showWebDialog(ProfileInfoActivity.this, getString(R.string.str_terms_link));
            }
        }, spanTxt.length() - getString(R.string.terms_condition).length(), spanTxt.length(), 0);

        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

}
