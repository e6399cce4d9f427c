/*
 * Shows a rating sheet for a finished job, where the user picks stars, optionally a tip, and posts
 * both to the server. onCreate inflates the layout and captures the sheet behavior, and onStart
 * then calls populateViews to bind the driver's name, photo, rating bar, tip circles and buttons.
 * Rating changes update the rating field and the description text, and tip clicks update tipVal
 * and the highlighted circle. Submit or "no thanks" builds a POST through rateDriverRequest, whose
 * reply goes to the caller's OnNetworkTaskListener.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.business.OnNetworkTaskListener;
import apps.midriva.user.app.data.models.RateText;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.PicassoUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * A simple {@link BottomSheetDialog} subclass.
 */
public class DialogRateDriver extends BottomSheetDialog implements
        MaterialRatingBar.OnRatingChangeListener, View.OnClickListener {

    /**
     * Current star value sent with the request; it starts at 5 and is overwritten by each
     * onRatingChanged call.
     */
    float rating;
    private BottomSheetBehavior mBehavior;
    private View contentView;
    /**
     * Descriptions indexed 0 to 4, one per star band; populateViews reads index 4 and
     * onRatingChanged reads the band index.
     */
    private List<RateText> rateTexts = new ArrayList<>();
    OnNetworkTaskListener onNetworkTaskListener;
    private String jobId = "";
    private String driverName = "";
    private String driverImage = "";
    Context context;
    /**
     * Compared against 1 in populateViews; only values above 1 make the tip section visible.
     */
    private int cashCollectedFrom;
    private TextView noTip;
    private TextView tip1;
    private TextView tip2;
    private TextView tip3;
    private TextView tip4;
    private TextView tip5;
    private EditText otherTip;
    /**
     * Written by getTip as a side effect, so it only reflects the current tip once getTip has run.
     */
    private boolean isTipOffered = false;
    /**
     * Tip choice: 0 is no tip, 1 to 4 are preset circles sent as that number, and 5 means the
     * amount typed in otherTip.
     */
    private int tipVal = 0;

    /**
     * Sets only the default rating, leaving the context, listener, job data and rate texts at
     * their field defaults; newInstance is the path that fills them.
     */
    public DialogRateDriver(Context context) {
        super(context);
        this.rating = 5.0f;
    }

    private DialogRateDriver(Context context, OnNetworkTaskListener onNetworkTaskListener,
                             String jobId, String driverName, String driverImage,
                             List<RateText> rateTexts,int cashCollectedFrom) {
        super(context);
        this.rating = 5.0f;
        this.context = context;
        this.onNetworkTaskListener = onNetworkTaskListener;
        this.jobId = jobId;
        this.driverName = driverName;
        this.driverImage = driverImage;
        this.rateTexts = rateTexts;
        this.cashCollectedFrom = cashCollectedFrom;
    }

    /**
     * Factory over the private constructor, carrying everything populateViews and
     * rateDriverRequest later read.
     */
    public static DialogRateDriver newInstance(Context context, OnNetworkTaskListener onNetworkTaskListener,
                                               String jobId, String driverName, String driverImage,
                                               List<RateText> rateTexts,int cashCollectedFrom) {
        return new DialogRateDriver(context, onNetworkTaskListener, jobId, driverName,
                driverImage, rateTexts,cashCollectedFrom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated with no parent; setContentView puts it inside the sheet container,
        // which is why getParent below yields the view BottomSheetBehavior can attach to.
        contentView = View.inflate(getContext(), R.layout.bottom_dialog_rate_driver, null);
        setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        ((View) contentView.getParent()).setBackgroundColor(getContext().getResources()
                .getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to full screen so the transparent background covers everything
        // behind the sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // Runs here rather than in onCreate, but it still depends on onCreate having set mBehavior
        // and the content view first.
        populateViews();
    }

    private void populateViews() {
        // Keep the sheet expanded: any drag snaps it back
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    // The state is reset in a posted Runnable, so the change happens after the
                    // current drag callback returns.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ((TextView) findViewById(R.id.tv_driver_name)).setText(driverName);
        PicassoUtils.picassoLoadImageOrPlaceHolder(context,
                findViewById(R.id.iv_driver),
                AppUtils.imageLowerSizeReplace(driverImage),
                R.drawable.profile_place_holder_light,
                (int) context.getResources().getDimension(R.dimen.dimen_50),
                (int) context.getResources().getDimension(R.dimen.dimen_50));

        ((MaterialRatingBar) findViewById(R.id.rb_driver_rating)).setOnRatingChangeListener(this);

        findViewById(R.id.btn_submit).setOnClickListener(this);

        noTip = findViewById(R.id.tv_gratuity0);
        tip1 = findViewById(R.id.tv_gratuity1);
        tip2 = findViewById(R.id.tv_gratuity2);
        tip3 = findViewById(R.id.tv_gratuity3);
        tip4 = findViewById(R.id.tv_gratuity4);
        tip5 = findViewById(R.id.tv_gratuityOther);

        otherTip = findViewById(R.id.otherTip);

        findViewById(R.id.tv_gratuity0).setOnClickListener(this);
        findViewById(R.id.tv_gratuity1).setOnClickListener(this);
        findViewById(R.id.tv_gratuity2).setOnClickListener(this);
        findViewById(R.id.tv_gratuity3).setOnClickListener(this);
        findViewById(R.id.tv_gratuity4).setOnClickListener(this);
        findViewById(R.id.tv_gratuityOther).setOnClickListener(this);
        findViewById(R.id.btn_no_thanks).setOnClickListener(this);

        // With any rate texts present, the default description is the index 4 text, matching the
        // initial rating of 5.
        if (rateTexts.size() > 0) {
            ((TextView) findViewById(R.id.tv_rating_description))
                    .setText(rateTexts.get(4).getText());
        } else {
            findViewById(R.id.tv_rating_description).setVisibility(View.GONE);
        }

        // The tip section is shown here only; nothing in this class hides it again.
        if(cashCollectedFrom > 1){
            findViewById(R.id.tipVisibility).setVisibility(View.VISIBLE);
        }

    }

    private void rateDriverRequest(float rating, boolean isRated) {
        // For a jobId of "42", the path handed to getServerUrl is "user/job/42/rate/driver", and
        // "?country=" plus the country name is appended to its result.
        String url = AppConstants.getServerUrl(String.format("user/job/%s/rate/driver",
                jobId)) + "?country=" + AppConstants.getCountryName();

        HttpRequestItem httpRequestItem = new HttpRequestItem(url);
        httpRequestItem.setHttpRequestType("POST");
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());

        Map<String, Object> params = new HashMap<>();
        params.put("rating", rating);
        params.put("isRated", isRated);
        // getTip must run before isTipOffered is read on the next line, because it is the call
        // that updates that flag.
        params.put("tipAmount", getTip());
        params.put("isTipOffered", isTipOffered);

        httpRequestItem.setParams(params);
        // The progress dialog is built non-cancelable, so the user cannot dismiss it while the
        // request runs.
        new AppNetworkTask(getProgressDialog(false), onNetworkTaskListener)
                .execute(httpRequestItem);
    }

    /**
     * Builds a title-less, transparent dialog around the app_dialog layout; rateDriverRequest
     * passes it to AppNetworkTask with isCancelable false.
     */
    public Dialog getProgressDialog(boolean isCancelable) {
        Dialog d = new Dialog(context);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.app_dialog);
        d.setCancelable(isCancelable);
        return d;
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {

        int i;

        // The value is stored before the empty check, so a rating still reaches the request even
        // when there are no description texts.
        this.rating = rating;
        if (rateTexts.isEmpty()) {
            return;
        }
        // Bands are closed on the top: 1.0 maps to index 0, 1.5 and 2.0 map to 1, 3.5 maps to 3,
        // and anything above 4 maps to 4.
        if (rating <= 1) {
            i = 0;
            Log.d("TAG", "onRatingChanged: "+rateTexts.get(0).getText());
        } else if (rating <= 2) {
            i = 1;
            Log.d("TAG", "onRatingChanged: "+rateTexts.get(1).getText());
        } else if (rating <= 3) {
            i = 2;
            Log.d("TAG", "onRatingChanged: "+rateTexts.get(2).getText());
        } else if (rating <= 4) {
            i = 3;
            Log.d("TAG", "onRatingChanged: "+rateTexts.get(3).getText());
        } else{
            i = 4 ;
            if (rating <= 5) {
                Log.d("TAG", "onRatingChanged: "+rateTexts.get(4).getText());
            }
        }

        if (rateTexts.size() > 0) {
            ((TextView) findViewById(R.id.tv_rating_description))
                    .setText(rateTexts.get(i).getText());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A rating of 0 is sent with isRated false, the same flag the "no thanks" button
                // uses; any other value is sent with isRated true.
                if (rating == 0) {
                    rateDriverRequest(rating, false);
                } else {
                    rateDriverRequest(rating, true);

                }
                break;
            case R.id.btn_no_thanks:
                // "No thanks" still posts the current rating and the current tip choice, only with
                // isRated false.
                rateDriverRequest(rating, false);
                break;
            case R.id.tv_gratuity0:
                tipVal = 0;
                selectTip(0);
                break;
            case R.id.tv_gratuity1:
                tipVal = 1;
                selectTip(1);
                break;
            case R.id.tv_gratuity2:
                tipVal = 2;
                selectTip(2);
                break;
            case R.id.tv_gratuity3:
                tipVal = 3;
                selectTip(3);
                break;
            case R.id.tv_gratuity4:
                tipVal = 4;
                selectTip(4);
                break;
            case R.id.tv_gratuityOther:
                tipVal = 5;
                selectTip(5);
                break;
        }
    }

    /**
     * Returns the tip as a string and sets isTipOffered. For example, tipVal 3 gives "3" and true,
     * tipVal 0 gives "" and false, and tipVal 5 gives the trimmed otherTip text and true when that
     * text is not empty.
     */
    private String getTip(){
        if (tipVal ==5) {
            if (!otherTip.getText().toString().trim().isEmpty()) {
                isTipOffered = true;
                return otherTip.getText().toString().trim();
            }

        } else if (tipVal>0&&tipVal<5) {
            isTipOffered = true;
            return String.valueOf(tipVal);
        }else {
            isTipOffered = false;
            return "";

        }
        return "";
    }

    /**
     * Highlights the chosen circle with bg_circle_black and white text and resets the other five
     * to tip_bg with black text. Any id outside 0 to 4 falls into the last branch and highlights
     * the "other" circle.
     */
    private void selectTip(int id) {
        // The free-text amount field is visible only while "other" is selected.
        if (id == 5){
            otherTip.setVisibility(View.VISIBLE);
        }
        else {
            otherTip.setVisibility(View.GONE);
        }
        if (id == 0) {
            noTip.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            noTip.setTextColor(context.getResources().getColor(R.color.white));
            tip1.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip2.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip3.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip4.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip5.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip1.setTextColor(context.getResources().getColor(R.color.black));
            tip2.setTextColor(context.getResources().getColor(R.color.black));
            tip3.setTextColor(context.getResources().getColor(R.color.black));
            tip4.setTextColor(context.getResources().getColor(R.color.black));
            tip5.setTextColor(context.getResources().getColor(R.color.black));


        } else if (id == 1) {
            tip1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            tip1.setTextColor(context.getResources().getColor(R.color.white));
            noTip.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip2.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip3.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip4.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip5.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            noTip.setTextColor(context.getResources().getColor(R.color.black));
            tip2.setTextColor(context.getResources().getColor(R.color.black));
            tip3.setTextColor(context.getResources().getColor(R.color.black));
            tip4.setTextColor(context.getResources().getColor(R.color.black));
            tip5.setTextColor(context.getResources().getColor(R.color.black));


        } else if (id == 2) {
            tip2.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            tip2.setTextColor(context.getResources().getColor(R.color.white));
            noTip.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip1.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip3.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip4.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip5.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            noTip.setTextColor(context.getResources().getColor(R.color.black));
            tip1.setTextColor(context.getResources().getColor(R.color.black));
            tip3.setTextColor(context.getResources().getColor(R.color.black));
            tip4.setTextColor(context.getResources().getColor(R.color.black));
            tip5.setTextColor(context.getResources().getColor(R.color.black));

        } else if (id == 3) {
            tip3.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            tip3.setTextColor(context.getResources().getColor(R.color.white));
            noTip.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip2.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip1.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip4.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip5.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            noTip.setTextColor(context.getResources().getColor(R.color.black));
            tip2.setTextColor(context.getResources().getColor(R.color.black));
            tip1.setTextColor(context.getResources().getColor(R.color.black));
            tip4.setTextColor(context.getResources().getColor(R.color.black));
            tip5.setTextColor(context.getResources().getColor(R.color.black));

        } else if (id == 4) {
            tip4.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            tip4.setTextColor(context.getResources().getColor(R.color.white));
            noTip.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip2.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip3.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip1.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip5.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            noTip.setTextColor(context.getResources().getColor(R.color.black));
            tip2.setTextColor(context.getResources().getColor(R.color.black));
            tip3.setTextColor(context.getResources().getColor(R.color.black));
            tip1.setTextColor(context.getResources().getColor(R.color.black));
            tip5.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            tip5.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
            tip5.setTextColor(context.getResources().getColor(R.color.white));
            noTip.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip2.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip3.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip4.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            tip1.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
            noTip.setTextColor(context.getResources().getColor(R.color.black));
            tip2.setTextColor(context.getResources().getColor(R.color.black));
            tip3.setTextColor(context.getResources().getColor(R.color.black));
            tip4.setTextColor(context.getResources().getColor(R.color.black));
            tip1.setTextColor(context.getResources().getColor(R.color.black));

        }
    }

}
