/*
 * Shows fare estimates in an always-expanded bottom sheet. The user picks a category, a seating
 * option when that category has any, and one of four payment checkboxes, and the choice is passed
 * to a callback. onCreate inflates the layout and gets the sheet behavior. onStart calls
 * populateViews, which wires the sheet, the checkboxes and then populateEstimates to fill the
 * list. A tap on an estimate row arrives in onRecyclerViewItemClick, which records the selected
 * model and may build the seating list. A seating tap arrives in recyclerViewListClicked. Confirm
 * checks both selections, writes a payment string into the model, calls onSelectCategory and
 * dismisses; back press and voucher removal are handed to the collaborators.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.EstimateModel;
import apps.midriva.user.app.data.models.SeatingCapacity;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.adapters.CapacityAdapter;
import apps.midriva.user.app.module.ui.adapters.EstimateAdapter;
import apps.midriva.user.app.module.ui.interfaces.CategorySelectionCallback;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;
import apps.midriva.user.app.module.ui.interfaces.RecyclerViewClickListener;
import apps.midriva.user.app.module.ui.main.BookRideActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogConfirmRequest extends BottomSheetDialog implements View.OnClickListener, OnRecyclerViewItemClickListener, RecyclerViewClickListener
{

    /**
     * Must be a BookRideActivity, because the show listener in onStart casts it to call setMargin.
     */
    private final Context context;
    private View contentView;
    private BottomSheetBehavior mBehavior;
    private CapacityAdapter capacityAdapter;
    /**
     * The listeners in populateViews keep these four boxes mutually exclusive, and
     * confirmJobRequest reads them to choose the payment string.
     */
    CheckBox cash, card, eKyash, localCard;
    String discountAmount;
    /**
     * Nonzero means a discount is in effect: showDiscountVoucher then shows the voucher row, and
     * the value is also given to EstimateAdapter.
     */
    int isDiscountApplied;
    TextView showDiscountAmount;
    private EstimateAdapter estimateAdapter;
    /**
     * Stays null until an estimate row is tapped, and confirmJobRequest refuses to proceed while
     * it is null.
     */
    private EstimateModel selectedModel = null;
    /**
     * Defaults to the first seating entry of the selected model; it is null when the model has no
     * seating list, and it is passed to the callback as is.
     */
    private SeatingCapacity selectedSeating = null;
    private List<SeatingCapacity> seatingModel = new ArrayList<>();
    /**
     * Shared with EstimateAdapter, and every item is cast to EstimateModel when selection flags
     * are reset, so the list may only hold that type.
     */
    private final List<BaseItem> estimateModels;
    private final CategorySelectionCallback selectionCallback;
    /**
     * Starts true, so the payment check in confirmJobRequest passes if no checkbox is touched
     * before confirming.
     */
    boolean isPaymentSelected = true;
    MoveOtherClass moveOtherClass;

    /**
     * Private; instances come from newInstance.
     */
    private DialogConfirmRequest(Context context,
                                 List<BaseItem> estimateModels,
                                 CategorySelectionCallback selectionCallback, int isDiscountApplied, String discountAmount, MoveOtherClass moveOtherClass) {
        super(context);
        this.context = context;
        this.selectionCallback = selectionCallback;
        this.estimateModels = estimateModels;
        this.isDiscountApplied = isDiscountApplied;
        this.discountAmount = discountAmount;
        this.moveOtherClass = moveOtherClass;
    }

    public static DialogConfirmRequest newInstance(Context context,
                                                   List<BaseItem> estimateModels,
                                                   CategorySelectionCallback selectionCallback, int isDiscountApplied, String discountAmount, MoveOtherClass moveOtherClass) {
        return new DialogConfirmRequest(context,
                estimateModels,
                selectionCallback, isDiscountApplied, discountAmount, moveOtherClass);
    }

    /**
     * Back press does not dismiss the sheet; it only calls returnHome on the collaborator.
     */
    @Override
    public void onBackPressed() {
        moveOtherClass.returnHome();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        contentView = View.inflate(getContext(), R.layout.confirm_request_bottom_sheet, null);
        setContentView(contentView);
        // The behavior belongs to the container that setContentView wraps the view in, so this has
        // to come after setContentView.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        ((View) contentView.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() 
	{
        super.onStart();
        // A full-screen window lets the sheet sit at the bottom of the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);

        populateViews();

        View request_wrapper = contentView.findViewById(R.id.request_wrapper);
        // measure(0, 0) uses unspecified specs, which gives the wrapper's natural height before
        // layout.
        request_wrapper.measure(0, 0);

        // When the dialog is shown, that height goes to the activity as a margin, presumably so
        // its own content is not hidden under the sheet.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((BookRideActivity) context).setMargin(request_wrapper.getMeasuredHeight());
            }
        });
        // Re-enabled on each start because confirmJobRequest disables it before dismissing.
        findViewById(R.id.btn_confirm).setEnabled(true);
        // Together with the outside-touch setting, this leaves confirm and the back-press handler
        // as the only ways out.
        setCancelable(false);

    }



    private void populateViews() {

        // Keep the sheet expanded: any drag snaps it back
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // A drag is undone by posting a return to EXPANDED, so the new state is applied
                // after the behavior finishes the current change.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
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

        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.deleteVoucher).setOnClickListener(this);
        // Seating and peak-factor rows stay hidden until an estimate is selected.
        contentView.findViewById(R.id.capacity_wrapper).setVisibility(View.GONE);
        findViewById(R.id.peakfactor_view).setVisibility(View.GONE);

        cash = findViewById(R.id.check_cash);
        card = findViewById(R.id.check_card);
        eKyash = findViewById(R.id.check_eKaysh);
        localCard = findViewById(R.id.check_card_local);
        TextView eKyashTv = findViewById(R.id.tv_eKaysh_fare_payment_type);
        RelativeLayout eKaysh_wrapper = findViewById(R.id.eKaysh_wrapper);
        // The wallet balance comes from preferences, with 0 when none is stored.
        final float walletAmt = SharedPreferenceManager.getInstance().read("walletAmount", 0.00f);

        // Three cases: a positive balance enables the wallet option, while a negative or a zero
        // balance disables it with different labels; for example, 0.00 disables it and shows the
        // no-amount text.
        if (walletAmt > 0) {
            eKyash.setEnabled(true);
            eKaysh_wrapper.setEnabled(true);
            eKyashTv.setText(context.getString(R.string.pay_with_wallet));
        } else if (walletAmt < 0) {
            eKyash.setEnabled(false);
            eKaysh_wrapper.setEnabled(false);
            eKyashTv.setText(context.getString(R.string.wallet_payment));
        } else {
            eKyash.setEnabled(false);
            eKaysh_wrapper.setEnabled(false);
            eKyashTv.setText(context.getString(R.string.no_amount_available));
        }

        showDiscountAmount = findViewById(R.id.tvPromoDiscountAmount);
        // Checking a box unchecks the other three. Unchecking the only checked box re-checks it,
        // so once a box is chosen one always stays chosen. For example, with cash checked, tapping
        // card makes the cash listener run with cash unchecked and card already checked, so the
        // flag is set false; the card listener then sets it back to true.
        cash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                card.setChecked(!isChecked);
                eKyash.setChecked(!isChecked);
                localCard.setChecked(!isChecked);
                isPaymentSelected = isChecked;
            } else if (!cash.isChecked() && !card.isChecked() && !eKyash.isChecked() && !localCard.isChecked()) {
                cash.setChecked(true);
            } else {
                isPaymentSelected = false;
            }
        });


        // Same exclusivity rule as cash, applied to card.
        card.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cash.setChecked(!isChecked);
                eKyash.setChecked(!isChecked);
                localCard.setChecked(!isChecked);
                isPaymentSelected = isChecked;
            } else if (!cash.isChecked() && !card.isChecked() && !eKyash.isChecked() && !localCard.isChecked()) {
                card.setChecked(true);
            } else {
                isPaymentSelected = false;
            }
        });

        // Same exclusivity rule, applied to the local card box.
        localCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cash.setChecked(!isChecked);
                eKyash.setChecked(!isChecked);
                card.setChecked(!isChecked);
                isPaymentSelected = isChecked;
            } else if (!cash.isChecked() && !card.isChecked() && !eKyash.isChecked() && !localCard.isChecked()) {
                localCard.setChecked(true);
            } else {
                isPaymentSelected = false;
            }
        });

        // Same rule applied to the wallet box; while the balance is not positive it is disabled
        // and cannot be checked by the user.
        eKyash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cash.setChecked(!isChecked);
                card.setChecked(!isChecked);
                localCard.setChecked(!isChecked);
                isPaymentSelected = isChecked;
            } else if (!cash.isChecked() && !card.isChecked() && !eKyash.isChecked() && !localCard.isChecked()) {
                eKyash.setChecked(true);
            } else {
                isPaymentSelected = false;
            }
        });

        populateEstimates();
    }

    private void populateEstimates() {
        RecyclerView recyclerView = contentView.findViewById(R.id.estimate_recycle_view);
        // A zero change duration stops the whole list from cross-fading when selection triggers
        // notifyDataSetChanged.
        recyclerView.getItemAnimator().setChangeDuration(0);


        // This dialog is passed as the adapter's click listener, so row taps come back to
        // onRecyclerViewItemClick.
        estimateAdapter = new EstimateAdapter(context, estimateModels, this, isDiscountApplied);
        recyclerView.setAdapter(estimateAdapter);
        showDiscountVoucher();
    }

    /**
     * Builds a new, unshown dialog on each call; the caller shows and dismisses it.
     */
    public Dialog getProgressDialog(boolean isCancellable) {
        Dialog progressDialog = new Dialog(context);
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.app_dialog);
        progressDialog.setCancelable(isCancellable);
        return progressDialog;
    }

    public void showDiscountVoucher() {
        // The row is only ever made visible here and never hidden.
        if (isDiscountApplied != 0) {
            findViewById(R.id.discountVisible).setVisibility(View.VISIBLE);
            showDiscountAmount.setText(discountAmount);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmJobRequest();
                break;
            case R.id.deleteVoucher:
                deleteVoucher();
                break;
        }
    }

    private void confirmJobRequest() {
        // The category is checked before payment, so with neither chosen only the category message
        // appears.
        if (selectedModel == null) {
            Toast.makeText(context, context.getString(R.string.please_select_any_of_above_category), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isPaymentSelected) {
            Toast.makeText(context, context.getString(R.string.select_payment_method), Toast.LENGTH_SHORT).show();
            return;
        }

        // The checks run in sequence and a later match overwrites an earlier one; with exclusive
        // boxes only one applies.
        if (card.isChecked()) {
            selectedModel.setPaymentMethod("Card");
        }
        if (localCard.isChecked()) {
            selectedModel.setPaymentMethod("Local");
        }
        if (cash.isChecked()) {
            selectedModel.setPaymentMethod("Cash");
        }
        if (eKyash.isChecked()) {
            selectedModel.setPaymentMethod("Wallet");
        }
        // Disabled before dismissing so a second tap cannot send the selection twice; onStart
        // re-enables it.
        findViewById(R.id.btn_confirm).setEnabled(false);
        selectionCallback.onSelectCategory(selectedModel, selectedSeating);
        dismiss();
    }

    private void deleteVoucher() {
        // The callback handles the removal; this dialog does not hide its voucher row itself.
        selectionCallback.onRemoveAppliedDiscount();
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder) {
        // The holder's adapter position gives the tapped model. All items are cleared and only
        // this one is flagged, then notifyDataSetChanged redraws the rows.
        selectedModel = (EstimateModel) estimateAdapter.getItemAt(baseRecyclerViewHolder.getAdapterPosition());
        for (BaseItem baseItem : estimateModels) {
            ((EstimateModel) baseItem).setSelected(false);
        }
        selectedModel.setSelected(true);

        double peakFactor = selectedModel.getPeakFactor();
        // A factor above 1 is shown with an x, for example 1.5 shows as "1.5x". A factor of 1.0 or
        // less hides the row.
        if (peakFactor <= 1.0) {
            contentView.findViewById(R.id.peakfactor_view).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.peakfactor_view).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_peak_factor)).setText(peakFactor + "x");
        }
        estimateAdapter.notifyDataSetChanged();

        // A non-empty seating list selects its first entry through populateCapacities. Otherwise
        // the seating selection is cleared, so the callback receives null.
        if (selectedModel.getSeatingCapacity() != null && selectedModel.getSeatingCapacity().size() > 0) {
            seatingModel = selectedModel.getSeatingCapacity();
            populateCapacities();
            contentView.findViewById(R.id.capacity_wrapper).setVisibility(View.VISIBLE);
        } else {
            selectedSeating = null;
            contentView.findViewById(R.id.capacity_wrapper).setVisibility(View.GONE);
        }
    }

    private void populateCapacities() {
        // Index 0 is the default choice, so the caller must pass a non-empty list. A new adapter
        // is built each time a category is selected.
        selectedSeating = seatingModel.get(0);
        for (int i = 0; i < seatingModel.size(); i++) {
            seatingModel.get(i).setSelected(false);
        }
        selectedSeating.setSelected(true);

        RecyclerView recyclerViewCapacities = contentView.findViewById(R.id.capacity_recycle_view);
        recyclerViewCapacities.getItemAnimator().setChangeDuration(0);
        capacityAdapter = new CapacityAdapter(context, seatingModel, this);
        recyclerViewCapacities.setAdapter(capacityAdapter);
    }

    /**
     * Child-view clicks in rows are not handled.
     */
    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder baseRecyclerViewHolder, int viewId) {

    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // The position indexes into the current seatingModel. The capacity adapter already exists
        // because a seating row can only be tapped after populateCapacities has run.
        selectedSeating = seatingModel.get(position);
        for (int i = 0; i < seatingModel.size(); i++) {
            seatingModel.get(i).setSelected(false);
        }
        selectedSeating.setSelected(true);
        capacityAdapter.notifyDataSetChanged();
    }







}
