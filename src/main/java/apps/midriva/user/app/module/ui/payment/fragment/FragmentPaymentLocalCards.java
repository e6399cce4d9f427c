/*
 * Lists the user's saved payment cards and runs the card actions against the server: fetch, add,
 * delete, set default, and pay the pending wallet amount with a chosen card. Every request goes
 * through AppNetworkTask with this fragment as callback, so all replies arrive in
 * onNetworkSuccess, which tells them apart by comparing the request URL. The fields carry state
 * between a user action and its reply: selectedCardPosition, deletedPos and deletedCardId,
 * isCardValueSelected, and the progress dialog in dialog. Each card-list reply rebuilds the
 * adapter through populateList.
 */
package apps.midriva.user.app.module.ui.payment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.CardLocalModel;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.module.ui.adapters.PaymentLocalAdapter;
import apps.midriva.user.app.module.ui.dialogs.DialogAddCard;
import apps.midriva.user.app.module.ui.interfaces.AddCard;
import apps.midriva.user.app.module.ui.interfaces.RemoveItemOnSwipe;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.SwipeToDeleteLocalCallback;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewFragment;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.Stripe;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPaymentLocalCards extends BaseRecyclerViewFragment implements View.OnClickListener, RemoveItemOnSwipe, AddCard {

    Stripe stripe;
    RecyclerView rvCards;

    PaymentLocalAdapter adapter;

    Dialog dialog;
    View view;
    /**
     * Id of the card last tapped in the list; it is sent as cardId by selectCard.
     */
    String selectedCardId = "";
    /**
     * Adapter index of the chosen card, or -1 until a tap or a loaded default card sets it; the
     * pay button reads the card at this index.
     */
    int selectedCardPosition = -1;
    String clientSecret = "";
    /**
     * True from the moment a card is submitted until the add reply arrives; while set, onResume
     * skips the automatic reload.
     */
    boolean isCardValueSelected = false;
    /**
     * The delete id and position are saved before the request so the reply handler knows which row
     * to remove.
     */
    private String deletedCardId;
    private int deletedPos;
    /**
     * Comes from the customer reply; it decides whether the pay button is shown and is passed into
     * each new adapter.
     */
    boolean isPaymentRequired = false;
    /**
     * Read from the "isPaymentRequired" launch argument, not from the server; when true, the
     * add-card button is hidden.
     */
    boolean isNegativeBalance = false;
    /**
     * Relative path of the last wallet request; the reply is matched against getServerUrl of this
     * value.
     */
    String walletUrl = "";
    double walletAmount = 0.0;
    DialogAddCard creditCardDialog;
    /**
     * City from the language-update reply; it picks the currency in the pay button label and stays
     * "" until that reply arrives.
     */
    String city = "";
    /**
     * Relative path of the last language request, kept so its reply can be recognised by URL.
     */
    protected String updateLanguage = "";

    /**
     * Stores the flag under the key "isPaymentRequired"; onCreateView copies it into
     * isNegativeBalance.
     */
    public static FragmentPaymentLocalCards newInstance(Boolean type) {

        FragmentPaymentLocalCards fragment = new FragmentPaymentLocalCards();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPaymentRequired", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            isNegativeBalance = bundle.getBoolean("isPaymentRequired");
        }
        return inflater.inflate(R.layout.fragment_payment_local_cards, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);

        // The button is hidden or shown on every view creation, so a recreated view keeps the same
        // rule.
        if (isNegativeBalance) {
            view.findViewById(R.id.btn_local_card).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_local_card).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.btn_local_card).setOnClickListener(this);
        view.findViewById(R.id.payLocalCard).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_local_card:
                // Opens the add-card dialog only when none exists or the previous one is closed,
                // so repeated taps do not stack dialogs.
                if (creditCardDialog == null || (creditCardDialog != null && !creditCardDialog.isShowing())) {
                    showCreditCard();
                }
                break;
            case R.id.payLocalCard:
                // With no cards there is nothing to charge. Otherwise the card at
                // selectedCardPosition pays the balance.
                if (adapter.getAdapterItems().isEmpty()) {
                    showSnackBar(getString(R.string.please_add_card_first_to_pay_pending_amount));
                } else {
                    wallet(((CardLocalModel) adapter.getItemAt(selectedCardPosition)).getId());
                }

                break;
        }
    }

    public void wallet(String cardId) {
        // The card id goes into the path, e.g. id "c1" gives "user/pay/walletAmount/c1";
        // onNetworkSuccess matches its reply against getServerUrl of this same string.
        walletUrl = String.format("user/pay/walletAmount/%s", cardId);
        HttpRequestItem request = new HttpRequestItem(walletUrl, "");
        request.setHttpRequestType("GET");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        request.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    private void showCreditCard() {
        creditCardDialog = new DialogAddCard(getActivity(), this, true);
        creditCardDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cards each time the screen resumes, except while an add request is pending.
        if (!isCardValueSelected)
            fetchCards();
    }


    /**
     * Splits the expiry with the pattern digits/digits, e.g. "08/2027" gives expMonth "08" and
     * expYear "2027"; an expiry with no match sends both as empty strings. The request goes out
     * only when number, cvc and expiry are all non-null.
     */
    private void setUpCustomer(String cardNumber, String expiryDateString, String cvc, String cardAddName) {
        Pattern dateRegex = Pattern.compile("(\\d+)/(\\d+)");
        String str_month = "";
        String str_year = "";

        if (cardNumber != null && cvc != null && expiryDateString != null) {
            Matcher matcher = dateRegex.matcher(expiryDateString);
            if (matcher.matches()) {
                str_month = matcher.group(1);
                str_year = matcher.group(2);
            }

            HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("oneLink/card/add"));
            request.setHttpRequestType("POST");
            request.setHeaderParams(AppUtils.getHeaderParams());
            Map<String, Object> map = new HashMap<>();
            map.put("name", cardAddName);
            map.put("cardNumber", cardNumber);
            map.put("expMonth", str_month);
            map.put("expYear", str_year);
            map.put("ccv", cvc);
            request.setParams(map);
            new AppNetworkTask(getProgressDialog(false), this).execute(request);
        }

    }


    @Override
    public void cardAdded(String cardNumber, String expiry, String cvc, String holderName) {
        isCardValueSelected = true;
        addCard(cardNumber, expiry, cvc, holderName);
    }

    /**
     * The progress dialog is kept in the field dialog so the add reply, or onActivityResult, can
     * close it.
     */
    public void addCard(String cardNumber, String expiry, String cvc, String holderName) {
        dialog = getProgressDialog(false);
        dialog.show();
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.stringToDate(expiry, "MM/yyyy"));

        setUpCustomer(cardNumber, expiry, cvc, holderName);
    }


    @Override
    public void deletedItem(int pos) {
        deletedPos = pos;
        deleteCard(pos);
    }

    public void deleteCard(int position) {

        // Builds a confirmation dialog in a local Dialog, separate from the progress dialog field,
        // which it does not touch.
        LinearLayout v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.alert_cancel_dialog, null);
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.getWindow().requestFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        final TextView no = v.findViewById(R.id.tvNo);
        final TextView yes = v.findViewById(R.id.tvYes);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        TextView tvDes = v.findViewById(R.id.tvDes);
        tvDes.setText(getActivity().getResources().getString(R.string.str_remove_card_des));
        tvTitle.setText(getActivity().getResources().getString(R.string.str_remove_card));
        yes.setText(getActivity().getResources().getString(R.string.str_remove));
        yes.setAllCaps(true);
        no.setText(getActivity().getResources().getString(R.string.str_cancel));
        no.setAllCaps(true);
        no.setTextColor(getActivity().getResources().getColor(R.color.text_primary_light));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling redraws the list so the swiped row comes back into view; nothing is
                // removed.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The card id is read only on confirm, from the adapter position the swipe
                // reported.
                CardLocalModel item = (CardLocalModel) adapter.getItemAt(position);
                deletedCardId = item.getId();
                deleteCard();
            }
        });

        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Sends the id saved in deletedCardId through getParam; the row itself is removed only when
     * the server reports success.
     */
    public void deleteCard() {
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("oneLink/card/delete"));
        request.setHttpRequestType("DELETE");
        request.setHeaderParams(AppUtils.getHeaderParams());
        request.setParams(getParam());
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    private Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", deletedCardId);
        return map;
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject json = new JSONObject(response.getResponse());
            Log.d("json", "onNetworkSuccess: " + new Gson().toJson(json));

            if (response.getResponseCode() == 200) {

                if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("oneLink/card/default"))) {
                    if (json.getInt("success") == 1) {
                        // The default-card reply marks the row the user tapped, using the position
                        // saved in onRecyclerViewChildItemClick.
                        adapter.setSelectedPosition(selectedCardPosition);
                        //notify customer
                        showSnackBar(json.getString("message"));
                    }

                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("oneLink/customer"))) {
                    if (json.getInt("success") == 1) {
                        JSONObject jsoData = json.getJSONObject("data");

                        List list = new Gson().fromJson(jsoData.getJSONArray("cards").toString(), new TypeToken<List<CardLocalModel>>() {
                        }.getType());
                        // These two values must be set before populateList, which passes them into
                        // the new adapter and the pay button.
                        isPaymentRequired = jsoData.getBoolean("isPaymentRequired");
                        walletAmount = jsoData.getDouble("walletAmount");
                        populateList(list);
                        if (creditCardDialog != null && creditCardDialog.isShowing()) {
                            creditCardDialog.dismiss();
                        }
                    }

                } else if (response.getHttpRequestUrl().equals(AppConstants.getServerUrl(updateLanguage))) {
                    // The language reply is used here only to read the user's city for the
                    // currency.
                    city = json.getJSONObject("data").getJSONObject("user").getString("city");
                } else if (response.getHttpRequestUrl().equals(AppConstants.getServerUrl(walletUrl))) {
                    showSnackBar(json.getString("message"));
                    // After a wallet payment the cards and balance are reloaded, which also
                    // refreshes the pay button.
                    fetchCards();
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("oneLink/card/add"))) {
                    // the add was answered: the list refreshes again from now on
                    isCardValueSelected = false;
                    if (json.getInt("success") == 1) {
                        if (creditCardDialog != null && creditCardDialog.isShowing()) {
                            creditCardDialog.dismiss();
                        }
                        // The toast is posted half a second later on the main looper, after the
                        // add dialog and the progress dialog have been closed.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            Toast toast = Toast.makeText(getActivity(), "Card added successfully", Toast.LENGTH_SHORT);
                            toast.show();
                        }, 500);

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Reloads the list so the new card appears.
                        cardAddedSuccessfully(true);


                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showSnackBar(json.getString("message"));
                    }
                } else if (response.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("oneLink/card/delete"))) {
                    if (json.getInt("success") == 1) {

                        // Removal shifts later rows up by one, so a selected index past the
                        // deleted one moves down with it, e.g. delete 1 with selection 3 gives
                        // selection 2. A deletion at or after the selected index leaves it as is.
                        adapter.remove(deletedPos);
                        if (deletedPos < selectedCardPosition) selectedCardPosition--;
                        adapter.notifyDataSetChanged();
                        showSnackBar(json.getString("message"));
                    }
                }
            }

        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    @Override
    public void onNetworkError(HttpResponseItem response) {
        // Only hands the error to the base class; no dialog or flag here is reset on failure.
        super.onNetworkError(response);
    }

    protected void updateLanguage() {
        // The saved language code, default "en", goes into the path; for "en" this gives
        // "language/update/en".
        updateLanguage = String.format("language/update/%s", LangPreferenceManager.getInstance().read("lang", "en"));
        HttpRequestItem request = new HttpRequestItem(updateLanguage, "");
        request.setHeaderParams(AppUtils.getHeaderParams());
        request.setHttpRequestType("GET");
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        request.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    @Override
    public void cardAdded(String cardNumber, String mmYY, String cvv) {

    }

    @Override
    public void dismissCard() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int viewId) {
        super.onRecyclerViewChildItemClick(holder, viewId);
        // The card and its position come from the holder's current adapter position at the time of
        // the tap.
        CardLocalModel item = (CardLocalModel) adapter.getItemAt(holder.getAdapterPosition());
        switch (viewId) {
            case R.id.rl_payment:
                selectedCardPosition = holder.getAdapterPosition();
                selectedCardId = item.getId();
                // A tap on the card that is already the default records the selection but sends no
                // request.
                if (!item.isDefault()) {
                    selectCard();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the add progress dialog if it is still open when any activity result comes back.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Reloads the cards only when called with true; the add reply always passes true.
     */
    public void cardAddedSuccessfully(boolean flag) {
        if (flag) {
            fetchCards();
        }
    }

    // Select Card API integration

    private void selectCard() {
        // Sends selectedCardId as cardId in a PUT; the reply is handled in the
        // "oneLink/card/default" branch.
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("oneLink/card/default"));
        request.setHeaderParams(AppUtils.getHeaderParams());
        request.setHttpRequestType("PUT");
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", selectedCardId);
        request.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    // List of Cards API integration

    private void fetchCards() {
        // The reply carries the cards, isPaymentRequired and walletAmount, and is handled in the
        // "oneLink/customer" branch.
        HttpRequestItem request = new HttpRequestItem(AppConstants.getServerUrl("oneLink/customer"));
        request.setHttpRequestType("GET");
        request.setHeaderParams(AppUtils.getHeaderParams());
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    private void initRecyclerView(View view) {
        rvCards = view.findViewById(R.id.rv_stories);
        rvCards.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The language request is sent once the list is set up, so city can be filled in for the
        // currency label.
        updateLanguage();
    }

    /**
     * Replaces the adapter on each load, clearing the old one first, and attaches a new
     * swipe-to-delete helper. The loop sets selectedCardPosition to the index of the last default
     * card. If no card is default, the previous value is kept.
     */
    private void populateList(List<BaseItem> items) {
        if (adapter != null) {
            adapter.clearItems();
        }
        showPaymentBtn(isPaymentRequired);
        adapter = new PaymentLocalAdapter(getActivity(), items, this, this, isPaymentRequired, walletAmount);
        rvCards.setAdapter(adapter);
        new ItemTouchHelper(new SwipeToDeleteLocalCallback(adapter, getActivity(), true)).attachToRecyclerView(rvCards);

        if (!adapter.getAdapterItems().isEmpty()) {
            for (int i = 0; i < adapter.getAdapterItems().size(); i++) {
                CardLocalModel object = (CardLocalModel) adapter.getItemAt(i);
                if (object.isDefault())
                    selectedCardPosition = i;
            }
        }

    }

    private void showPaymentBtn(boolean isShow) {
        if (isShow) {
            // The label is the balance text followed by the amount in brackets, formatted with the
            // currency of city.
            findViewById(R.id.payLocalCard).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.payLocalCard)).setText(String.format(getString(R.string.str_payment_balance) + " ("
                    + AppUtils.getAmount(AppConstants.getCurrency(city), walletAmount) + ")"));
        } else {
            findViewById(R.id.payLocalCard).setVisibility(View.GONE);
        }
    }
}
