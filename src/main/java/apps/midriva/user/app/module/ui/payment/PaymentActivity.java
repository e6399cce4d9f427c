/*
 * Manages the user's saved payment cards on one screen. It loads them from the server into a
 * swipeable list, lets the user pick a default card, delete a card after confirmation, pay the
 * pending wallet balance with the selected card, and add a card through a Stripe setup intent.
 * Every request goes through AppNetworkTask and comes back to onNetworkSuccess, which tells the
 * replies apart by endpoint or full URL and then updates the list, the pay button or the flow
 * state. Adding a card is a chain: a setup request yields a client secret, the card dialog returns
 * the card fields, Stripe confirms the setup intent, and its result in onActivityResult sends the
 * new payment method id to the server before the list is reloaded. Deletion keeps the swiped
 * position and the card id in fields between the swipe, the confirmation dialog and the server
 * reply.
 */
package apps.midriva.user.app.module.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.CardModel;
import apps.midriva.user.app.module.ui.adapters.PaymentAdapter;
import apps.midriva.user.app.module.ui.dialogs.DialogAddCard;
import apps.midriva.user.app.module.ui.interfaces.AddCard;
import apps.midriva.user.app.module.ui.interfaces.RemoveItemOnSwipe;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.SwipeToDeleteCallback;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseRecyclerViewActivity implements View.OnClickListener, RemoveItemOnSwipe, AddCard {
    RecyclerView rvCards;
    PaymentAdapter adapter;
    /**
     * selectedCardId is the card that selectCard sends as the default. clientSecret comes from the
     * setup customer reply and must be set before addCard confirms the setup intent.
     */
    String selectedCardId = "", clientSecret = "";
    /**
     * Adapter index of the card used for payment. It starts at 0, so the first listed card pays
     * until the user taps another.
     */
    int selectedCardPosition = 0;
    /**
     * isCardValueSelected is true while a Stripe confirmation is under way, so onResume does not
     * clear and reload the list. isPaymentRequired comes from the card fetch and is handed to each
     * new adapter.
     */
    boolean isCardValueSelected = false, isPaymentRequired = false;
    /**
     * Progress dialog shown by addCard during confirmation and dismissed in onActivityResult.
     */
    Dialog dialog;
    /**
     * Relative path of the last wallet payment request, kept so its reply can be recognised by
     * full URL.
     */
    String walletUrl = "";
    Stripe stripe;
    /**
     * Adapter position and card id of the card being deleted, held from the swipe until the
     * server's delete reply arrives.
     */
    private int deletedPos;
    private String deletedCardId;
    double walletAmount = 0;
    /**
     * User city used to pick the currency when formatting the wallet amount. It stays empty until
     * the reply carrying the user record sets it.
     */
    String city = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_payment);
        PaymentConfiguration.init(
                getApplicationContext(),
                "YOUR_STRIPE_PUBLISHABLE_KEY"
        );
        // The Stripe client reads the publishable key back from the configuration initialised just
        // above, so init must run first.
        stripe = new Stripe(this, PaymentConfiguration.getInstance(this).getPublishableKey());
        setActionBar(getString(R.string.str_payment), true);
        findButtonById(R.id.btn_add_card).setOnClickListener(this);
        findButtonById(R.id.pay_card).setOnClickListener(this);
        findViewById(R.id.pay_card).setVisibility(View.VISIBLE);
        initRecylerView();
        updateLanguage();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied and reloaded on every resume, except while a card confirmation is
        // pending; that return from Stripe is handled in onActivityResult instead.
        if (adapter != null) {
            adapter.clearItems();
        }
        if (!isCardValueSelected) {
            fetchCards();
        }
    }

    private void initRecylerView() {
        rvCards = findViewById(R.id.rv_stories);
        rvCards.setLayoutManager(new LinearLayoutManager(this));
    }

    DialogAddCard creditCardDialog;

    private void showCreditCard() {
        creditCardDialog = new DialogAddCard(this, this);
        creditCardDialog.show();
    }

    /**
     * Requests the customer's cards for the current country. The reply rebuilds the adapter and
     * the pay button label in onNetworkSuccess.
     */
    public void fetchCards() {
        final HttpRequestItem httpRequest = new HttpRequestItem("stripe/customer", "");
        httpRequest.setHttpRequestType("GET");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        httpRequest.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }


    /**
     * Asks for confirmation before deleting the card at position. Cancelling only refreshes the
     * adapter, which redraws the row the swipe moved away.
     */
    public void deleteCard(int position) {
        LinearLayout getAlertDialog = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.alert_cancel_dialog, null);
        Dialog dialog = new Dialog(PaymentActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvNo = getAlertDialog.findViewById(R.id.tvNo);
        TextView tvYes = getAlertDialog.findViewById(R.id.tvYes);
        TextView tvCancelTitle = getAlertDialog.findViewById(R.id.tvTitle);
        TextView tvCancelDes = getAlertDialog.findViewById(R.id.tvDes);
        tvCancelDes.setText(getString(R.string.str_remove_card_des));
        tvCancelTitle.setText(getString(R.string.str_remove_card));
        tvYes.setText(getString(R.string.str_remove));
        tvYes.setAllCaps(true);
        tvNo.setText(getString(R.string.str_cancel));
        tvNo.setAllCaps(true);
        tvNo.setTextColor(getResources().getColor(R.color.text_primary_light));
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The card id is read after confirmation and stored in a field, because the
                // request built by deleteCard() takes it from getParam.
                final CardModel cardModel = (CardModel) adapter.getItemAt(position);
                deletedCardId = cardModel.getCardId();
                deleteCard();
            }
        });

        dialog.setContentView(getAlertDialog);
        dialog.show();
    }

    /**
     * Sends the delete for deletedCardId. deletedItem must already have stored deletedPos, since
     * the success reply removes that row.
     */
    public void deleteCard() {
        final HttpRequestItem httpRequest = new HttpRequestItem("stripe/card/delete", "");
        httpRequest.setHttpRequestType("DELETE");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        httpRequest.setParams(getParam());
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }


    /**
     * A new adapter and swipe helper are made on each fetch, so the payment flag and wallet amount
     * from the latest reply reach the rows.
     */
    private void populateList(List<BaseItem> list) {
        adapter = new PaymentAdapter(this, list, this, this, isPaymentRequired, walletAmount);
        rvCards.setAdapter(adapter);
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(adapter, this, true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(rvCards);
    }

    @Override
    public void deletedItem(int position) {
        // Swipe callback: keeps the position for the delete reply, then opens the confirmation
        // dialog.
        deletedPos = position;
        deleteCard(position);
    }

    public void cardAddedSuccessfully(boolean isAdded) {
        if (isAdded) {
            fetchCards();
        }
    }

    /**
     * First step of adding a card. Its reply supplies the setup intent client secret and only then
     * opens the card dialog.
     */
    private void setUpCustomer() {
        final HttpRequestItem httpRequest = new HttpRequestItem("stripe/user/setup/customer", "");
        httpRequest.setHttpRequestType("GET");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        httpRequest.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }

    /**
     * Last step of adding a card: stores the confirmed payment method on the server. The country
     * is in the endpoint's query string, and onNetworkSuccess matches the reply by rebuilding that
     * same string, so the country must not change between request and reply.
     */
    private void sendCardToServer(String paymentMethodId) {
        final HttpRequestItem httpRequest = new HttpRequestItem("stripe/card/add?country=" + AppConstants.getCountryName(), "");
        httpRequest.setHttpRequestType("POST");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        map.put("paymentMethodID", paymentMethodId);
        httpRequest.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation starts MainActivity and closes this screen instead of relying on the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            // Only replies whose success field equals 1 are routed by endpoint; any other reply
            // just shows the server message.
            if (jsonObject.getInt("success") == 1) {
                JSONObject finalObject = jsonObject.getJSONObject("data");
                if (response.getHttpRequestEndPoint().equals("stripe/customer")) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CardModel>>() {
                    }.getType();
                    List<BaseItem> list = gson.fromJson(finalObject.getJSONArray("cards").toString(), listType);
                    isPaymentRequired = finalObject.getBoolean("isPaymentRequired");
                    walletAmount = finalObject.getDouble("walletAmount");
                    Button btnPay = findViewById(R.id.pay_card);
                    // The button label joins the pay text with the wallet balance in parentheses,
                    // formatted in the currency for the stored city.
                    btnPay.setText(String.format(getString(R.string.str_payment_balance) + " (" + AppUtils.getAmount(AppConstants.getCurrency(city), walletAmount) + ")"));
                    populateList(list);
                    // close the dialog on successfully added a new card
                    if (creditCardDialog != null && creditCardDialog.isShowing()) {
                        creditCardDialog.dismiss();
                    }
                } else if (response.getHttpRequestUrl().equals(AppConstants.getServerUrl(updateLanguage))) {
                    city = jsonObject.getJSONObject("data").getJSONObject("user").getString("city");
                } else if (response.getHttpRequestEndPoint().equals("stripe/card/delete")) {
                    // Removes the row saved at swipe time, not whatever row is at that index when
                    // the reply arrives after other changes.
                    adapter.remove(deletedPos);
                    // Keeps the selection on the same card. With card 3 selected and card 1
                    // deleted, the selected card shifts to index 2, so selectedCardPosition drops
                    // from 3 to 2.
                    if (deletedPos < selectedCardPosition) selectedCardPosition--;
                    adapter.notifyDataSetChanged();
                    showSnackBar(jsonObject.getString("message"));
                } else if (response.getHttpRequestUrl().equals(AppConstants.getServerUrl(walletUrl))) {
                    findViewById(R.id.pay_card).setVisibility(View.GONE);
                    showSnackBar(jsonObject.getString("message"));
                    fetchCards();
                } else if (response.getHttpRequestEndPoint().equalsIgnoreCase("stripe/card/default")) {
                    showSnackBar(jsonObject.getString("message"));
                } else if (response.getHttpRequestEndPoint().equalsIgnoreCase("stripe/user/setup/customer")) {
                    // The client secret must be stored before the dialog opens, since addCard
                    // passes it to Stripe.
                    clientSecret = finalObject.getString("clientSecret");
                    showCreditCard();
                } else if (response.getHttpRequestEndPoint().equalsIgnoreCase("stripe/card/add?country=" + AppConstants.getCountryName())) {
                    // The card dialog is closed here and again when the reloaded list arrives; the
                    // isShowing check makes the second close do nothing.
                    if (creditCardDialog != null && creditCardDialog.isShowing()) {
                        creditCardDialog.dismiss();
                    }
                    cardAddedSuccessfully(true);
                    Toast.makeText(this, "Card added successfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A failed delete leaves the row in the list, so refreshing redraws the swiped row
                // in place.
                if (response.getHttpRequestEndPoint().equals("stripe/card/delete")){
                    adapter.notifyDataSetChanged();
                }
                showSnackBar(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // Malformed replies are only logged; the screen keeps its previous state.
            Logger.caughtException(e);
        }
    }

    /**
     * Makes selectedCardId the customer's default card. It is called only when the tapped card is
     * not already the default.
     */
    private void selectCard() {
        final HttpRequestItem httpRequest = new HttpRequestItem("stripe/card/default", "");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        httpRequest.setHttpRequestType("PUT");
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        map.put("cardId", selectedCardId);
        httpRequest.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }

    /**
     * Pays the pending wallet amount with cardId. The path is kept in walletUrl so
     * onNetworkSuccess can recognise the reply.
     */
    public void wallet(String cardId) {
        walletUrl = String.format("user/pay/walletAmount/%s", cardId);
        final HttpRequestItem httpRequest = new HttpRequestItem(walletUrl, "");
        httpRequest.setHttpRequestType("GET");
        httpRequest.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        httpRequest.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequest);
    }


    /**
     * Parameters for the delete request, carrying the card id stored when the user confirmed.
     */
    private Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        map.put("cardId", deletedCardId);
        return map;
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int position) {
        super.onRecyclerViewChildItemClick(holder, position);
        // The second argument is compared with view ids, not row indexes. model is the card
        // selected before this click.
        final CardModel model = (CardModel) adapter.getItemAt(selectedCardPosition);
        switch (position) {
            case R.id.tv_wallet_value:
                // The wallet value pays with the previously selected card, which is not
                // necessarily the row that was tapped.
                wallet(model.getCardId());
                break;
            case R.id.rl_payment:
                // getAdapterPosition gives -1 when the row has no position; the fallback then uses
                // the previously selected card's id.
                selectedCardPosition = holder.getAdapterPosition();
                // use the card that was just tapped, not the previously selected one
                final CardModel clickedModel = selectedCardPosition >= 0
                        ? (CardModel) adapter.getItemAt(selectedCardPosition) : model;
                selectedCardId = clickedModel.getCardId();
                if (!clickedModel.isDefault()) {
                    selectCard();
                }
                adapter.setSelectedPosition(selectedCardPosition);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_card:
                // Skips a second setup request while the card dialog is already open.
                if (creditCardDialog == null || (creditCardDialog != null && !creditCardDialog.isShowing())) {
                    setUpCustomer();
                }
                break;
            case R.id.pay_card:
                // Payment needs at least one loaded card; otherwise the user is asked to add one
                // first.
                if (adapter == null || adapter.getAdapterItems().isEmpty()) {
                    showSnackBar(getString(R.string.please_add_card_first_to_pay_pending_amount));
                } else {
                    CardModel cardModel = (CardModel) adapter.getItemAt(selectedCardPosition);
                    wallet(cardModel.getCardId());
                }
                break;
        }
    }

    @Override
    public void cardAdded(String cardNumber, String date, String cvc) {
        // Set before confirmation starts, so the resume after Stripe's flow does not clear and
        // reload the list.
        isCardValueSelected = true;
        addCard(cardNumber, date, cvc);
    }

    @Override
    public void cardAdded(String cardNumber, String date, String cvc, String holderName) {

    }

    @Override
    public void dismissCard() {
    }


    /**
     * Builds the card, plus billing details from the user's profile, and confirms the setup intent
     * with the stored client secret. The outcome comes back through onActivityResult.
     */
    public void addCard(String cardNumber, String date, String cvc) {
        dialog = getProgressDialog(false);
        dialog.show();

        // Expiry arrives as MM/yyyy and Calendar months start at 0. For example, 07/2027 gives
        // MONTH 6, the +1 sends month 7, and the year is 2027.
        Calendar calDate = Calendar.getInstance();
        Date date1 = DateUtils.stringToDate(date, "MM/yyyy");
        calDate.setTime(date1);

        // create a card with the specified data
        ConfirmSetupIntentParams confirmSetupIntentParams = ConfirmSetupIntentParams.create(
                PaymentMethodCreateParams.create(new PaymentMethodCreateParams.Card.Builder()
                        .setNumber(cardNumber)
                        .setExpiryMonth(calDate.get(Calendar.MONTH) + 1)
                        .setExpiryYear(calDate.get(Calendar.YEAR))
                        .setCvc(cvc)
                        .build(), new PaymentMethod.BillingDetails.Builder()
                        .setEmail(UserManager.getEmail())
                        .setName(UserManager.getUserName())
                        .setPhone(UserManager.getPhone())
                        .build()), clientSecret);
        stripe.confirmSetupIntent(this, confirmSetupIntentParams);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the add was tried: the list refreshes again from now on
        isCardValueSelected = false;
        // Closes the progress dialog opened in addCard.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only a succeeded intent goes on to the server. RequiresPaymentMethod shows Stripe's
        // failure message and leaves the card dialog as it is; any other status does nothing.
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(@NonNull SetupIntentResult setupIntentResult) {
                final SetupIntent setupIntent = setupIntentResult.getIntent();
                final StripeIntent.Status status = setupIntent.getStatus();
                if (status == StripeIntent.Status.Succeeded) {
                    // status : success
                    // send payment method to server
                    sendCardToServer(setupIntent.getPaymentMethodId());
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    // verification failed , please add card
                    showSnackBar(setupIntentResult.getFailureMessage());
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                // On a Stripe error, the card dialog is closed and the exception message is shown.
                if (creditCardDialog != null && creditCardDialog.isShowing()) {
                    creditCardDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
