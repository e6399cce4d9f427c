/*
 * Shows cancellation reasons in a list inside a bottom sheet and reports the user's choice through
 * ReasonSelectionCallback. newInstance supplies the list and both callbacks; the public
 * constructor leaves them null. onStart makes the window full size and then populates the sheet,
 * which opens expanded and snaps back if dragged. Tapping a row passes that ReasonModel and
 * dismisses, the cross passes null and dismisses, and back hands control to
 * MoveOtherClass.returnHome.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.ReasonModel;
import apps.midriva.user.app.module.ui.adapters.CancellationReasonAdapter;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;
import apps.midriva.user.app.module.ui.interfaces.ReasonSelectionCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class DialogCancellationReason extends BottomSheetDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    BottomSheetBehavior mBehavior;
    /**
     * The list is handed to CancellationReasonAdapter as is in populateViews.
     */
    List<ReasonModel> reasonModels;
    ReasonSelectionCallback selectionCallback;
    Context context;
    MoveOtherClass moveOtherClass;

    public DialogCancellationReason(Context context) {
        super(context);
        this.context = context;
    }

    public static DialogCancellationReason newInstance(Context context, List<ReasonModel> list,
                                                       ReasonSelectionCallback onSelectReason, MoveOtherClass moveOtherClass) {
        return new DialogCancellationReason(context, list, onSelectReason,moveOtherClass);
    }

    /**
     * Private, so callers with data go through newInstance.
     */
    private DialogCancellationReason(Context context, List<ReasonModel> list, ReasonSelectionCallback onSelectReason, MoveOtherClass moveOtherClass) {
        super(context);
        this.context = context;
        this.reasonModels = list;
        this.selectionCallback = onSelectReason;
        this.moveOtherClass = moveOtherClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v_ = View.inflate(getContext(), R.layout.cancellation_reason_bottom_sheet, null);
        setContentView(v_);
        mBehavior = BottomSheetBehavior.from((View) v_.getParent());

        ((View) v_.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));

    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        populateViews();

    }

    private void populateViews() {

        // Keep the sheet expanded whenever the user starts dragging it
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheet.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The sheet starts expanded rather than at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        findViewById(R.id.iv_cross).setOnClickListener(this);

        ListView listView = findViewById(R.id.lv_reasons);

        listView.setAdapter(new CancellationReasonAdapter(context, reasonModels));
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast expects the adapter's items to be ReasonModel objects.
        ReasonModel reason = (ReasonModel) adapterView.getItemAtPosition(position);
        selectionCallback.onSelectReason(reason);
        dismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_cross:
                // Null tells the callback that the sheet was closed without a reason being chosen.
                selectionCallback.onSelectReason(null);
                dismiss();
                break;
        }

    }

    /**
     * super is not called, so back does not dismiss the dialog itself; only returnHome is run.
     */
    @Override
    public void onBackPressed() {
        moveOtherClass.returnHome();
    }
}
