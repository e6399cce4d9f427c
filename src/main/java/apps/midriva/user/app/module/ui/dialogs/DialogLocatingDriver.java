/*
 * Shows a bottom sheet while a ride request waits for a driver. It holds the trip's pickup,
 * destination, vehicle, seating and payment choice. confirmJobRequest sends those, plus schedule
 * parameters from BookRideActivity, as a POST, and the reply goes to the supplied
 * OnNetworkTaskListener. Outside code reports results through setJobID and noDriverFound. The
 * single button acts as either cancel or try again, depending on its text and tag. The context
 * must be a BookRideActivity, since it is cast for margins, schedule params and finishing.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.business.OnNetworkTaskListener;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.interfaces.CategorySelectionCallback;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;
import apps.midriva.user.app.module.ui.main.BookRideActivity;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DialogLocatingDriver extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Button mode markers: confirmJobRequest and the try-again branch set CANCEL_TAG, while
     * noDriverFound sets TRY_AGAIN_TAG, which onClick tests.
     */
    private static final Object CANCEL_TAG = "CANCEL_TAG";
    private static final Object TRY_AGAIN_TAG = "TRY_AGAIN_TAG";
    Context context;
    View contentView;
    private final LocationData pickup;
    private final LocationData dest;
    private final String vehicleId;
    private final OnNetworkTaskListener networkTaskListener;
    String paymentMethod;
    private final String seatingId;
    private BottomSheetBehavior mBehavior;
    /**
     * Set from outside through setJobID and formatted into the cancel URL path, so it must be set
     * before a cancel is sent.
     */
    private String jobID;
    Button btnCancel;
    /**
     * Allows one new confirm request per try-again cycle; noDriverFound re-arms it.
     */
    boolean enableBtn = true;
    private final CategorySelectionCallback selectionCallback;
    MoveOtherClass moveOtherClass;


    /**
     * Private; instances come from newInstance.
     */
    private DialogLocatingDriver(Context context,
                                 LocationData pickupData,
                                 LocationData destinationData,
                                 String vehicleId,
                                 String seatingId,
                                 OnNetworkTaskListener networkTaskListener,
                                 String paymentMethod,
                                 CategorySelectionCallback selectionCallback, MoveOtherClass moveOtherClass) {
        super(context);
        this.context = context;
        this.pickup = pickupData;
        this.dest = destinationData;
        this.vehicleId = vehicleId;
        this.networkTaskListener = networkTaskListener;
        this.seatingId = seatingId;
        this.paymentMethod = paymentMethod;
        this.selectionCallback = selectionCallback;
        this.moveOtherClass = moveOtherClass;
    }

    public static DialogLocatingDriver newInstance(Context context,
                                                   LocationData pickupData,
                                                   LocationData destinationData,
                                                   String vehicleId,
                                                   String seatingId,
                                                   OnNetworkTaskListener networkTaskListener,
                                                   String paymentMethod,
                                                   CategorySelectionCallback selectionCallback, MoveOtherClass moveOtherClass) {
        return new DialogLocatingDriver(context,
                pickupData,
                destinationData,
                vehicleId,
                seatingId, networkTaskListener, paymentMethod, selectionCallback, moveOtherClass);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(getContext(), R.layout.locating_driver_bottom_sheet, null);
        setContentView(contentView);
        // Has to follow setContentView, because the behavior belongs to the container the content
        // is placed in.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        ((View) contentView.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        View locatingViewInfo = contentView.findViewById(R.id.locating_driver_wrapper);
        // Measured with unspecified specs and passed to the activity right away in onStart, not in
        // a show listener.
        locatingViewInfo.measure(0, 0);

        ((BookRideActivity) context).setMargin(locatingViewInfo.getMeasuredHeight());
        populateViews();
        // Not cancellable, so the sheet leaves only through the button or the back-press handler.
        setCancelable(false);
    }

    /**
     * Back press finishes the hosting activity with RESULT_OK instead of dismissing the sheet.
     */
    public void onBackPressed() {
        ((BookRideActivity) context).setResult(Activity.RESULT_OK);
        ((BookRideActivity) context).finish();
    }


    /**
     * Public hook that sends the user home through the collaborator; Dialog does not call it
     * itself.
     */
    public void onCanceled() {
        moveOtherClass.returnHome();
    }

    private void populateViews() {
        // Keep the sheet expanded: any drag snaps it back
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag is undone by posting a return to the expanded state.
                    view.post(() -> mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((TextView) Objects.requireNonNull(findViewById(R.id.tv_pickup))).setText(pickup.getAddress());
        ((TextView) Objects.requireNonNull(findViewById(R.id.tv_destination))).setText(dest.getAddress());
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
    }

    public void confirmJobRequest() {
        // The button is put in cancel mode before the request goes out.
        btnCancel.setTag(CANCEL_TAG);
        // The country is sent as a query parameter, and the trip details go in the request params.
        String url = AppConstants.getServerUrl("user/job/confirm") + "?country=" + AppConstants.getCountryName();
        HttpRequestItem httpRequestItem = new HttpRequestItem(url);
        httpRequestItem.setHttpRequestType("POST");
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());

        SharedPreferenceManager.getInstance().read("locale", "Belize");

        Map<String, Object> params = new HashMap<>();
        params.put("srcLat", pickup.getLatitude());
        params.put("srcLong", pickup.getLongitude());
        params.put("destLat", dest.getLatitude());
        params.put("destLong", dest.getLongitude());
        params.put("pickupTitle", pickup.getAddress());
        params.put("dropOffTitle", dest.getAddress());
        params.put("vehicleId", vehicleId);
        params.put("seatingCapacityId", seatingId);
        params.put("paymentMethod", paymentMethod);
        // Added last, so a schedule parameter with the same key replaces an entry above.
        params.putAll(((BookRideActivity) context).getScheduleParams());
        httpRequestItem.setParams(params);

        // The reply is delivered to the listener passed in at construction, not to this dialog.
        new AppNetworkTask(null, networkTaskListener).execute(httpRequestItem);
    }


    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    /**
     * Switches to try-again mode: hides the search animation, shows the no-drivers text, relabels
     * the button and re-arms enableBtn.
     */
    public void noDriverFound() {
        enableBtn = true;
        btnCancel.setTag(TRY_AGAIN_TAG);
        findViewById(R.id.animation_wrapper).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_driver_status)).setText(R.string.no_drivers_available);
        btnCancel.setText(R.string.try_again);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel mode is found by comparing the button text with the cancel string,
                // ignoring case. It sends the cancel request, tells the callback, and disables the
                // button so it cannot be tapped again.
                if (btnCancel.getText().toString().equalsIgnoreCase(context.getString(R.string.cancel))) {
                    cancelJobRequest();
                    selectionCallback.onCancelCategory();
                    btnCancel.setEnabled(false);
                } else if (btnCancel.getTag().equals(TRY_AGAIN_TAG)) {
                    findViewById(R.id.animation_wrapper).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_driver_status)).setText(R.string.locating_driver);
                    btnCancel.setText(R.string.cancel);
                    btnCancel.setTag(CANCEL_TAG);
                    if (enableBtn) {
                        confirmJobRequest();
                        enableBtn = false;
                    }
                }
                break;
        }
    }

    private void cancelJobRequest() {
        // A GET with the job id in the path, and the country passed through the request params.
        String url = AppConstants.getServerUrl(String.format("user/job/%s/cancel/driver/search", jobID));
        HttpRequestItem httpRequestItem = new HttpRequestItem(url);
        httpRequestItem.setHttpRequestType("GET");
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());

        SharedPreferenceManager.getInstance().read("locale", "Belize");

        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());

        httpRequestItem.setParams(params);
        new AppNetworkTask(null, networkTaskListener).execute(httpRequestItem);
    }
}
