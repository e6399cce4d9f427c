/*
 * Stand-in backend (not the real service): international (Stripe-like) and local "oneLink" cards,
 * the pending balance, and the wallet with its transactions and top-up invoices. Paying is billing:
 * it is declined, and nothing changes, unless a test calls Backend.setPaymentsPaid(true).
 */
package stubs.backend;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Backend.map;
import static stubs.backend.Backend.round;

final class PaymentRoutes {

    /** The payment method ids that the Stripe stand-in hands out: pm_brand_last4_month_year. */
    private static final Pattern PAYMENT_METHOD = Pattern.compile("pm_([a-z]+)_(\\d{4})_(\\d{1,2})_(\\d{2,4})");

    private PaymentRoutes() {
    }

    static void txn(Backend b, Backend.User u, double amount, String status, String description) {
        Backend.Txn t = new Backend.Txn();
        t._id = b.newId("tx");
        t.userId = u._id;
        t.amount = round(amount);
        t.status = status;
        t.description = description;
        u.wallet = round(u.wallet + (status.equals("Credited") ? amount : -amount));
        b.txns.add(t);
    }

    /** Takes an amount for a ride: from the wallet, or from a card, whose decline leaves it owed in the wallet. */
    static void charge(Backend b, Backend.User u, Backend.Job j, double amount, String what) {
        if (j.paymentMethod.equals("Wallet")) txn(b, u, amount, "Debited", what);
        else if (!j.paymentMethod.equals("Cash") && !Backend.paymentsPaid) txn(b, u, amount, "Debited", what + " (card declined, owed)");
    }

    static Backend.Card defaultCard(Backend b, Backend.User u, boolean local) {
        for (Backend.Card k : b.cards) if (k.userId.equals(u._id) && k.local == local && k.isDefault) return k;
        return null;
    }

    private static Backend.Card card(Backend b, Backend.User u, String id, Boolean local) {
        for (Backend.Card k : b.cards) if (k.userId.equals(u._id) && k._id.equals(id) && (local == null || k.local == local)) return k;
        throw new Backend.Fail("Card not found");
    }

    private static Object cards(Backend b, Backend.User u, boolean local) {
        List<Backend.Card> list = new ArrayList<>();
        for (Backend.Card k : b.cards) {
            if (!k.userId.equals(u._id) || k.local != local) continue;
            k.isExpired = YearMonth.of(k.expYear, k.expMonth).isBefore(YearMonth.now());
            list.add(k);
        }
        return map("cards", list, "isPaymentRequired", u.wallet < 0, "walletAmount", round(u.wallet),
                "currency", HomeRoutes.currency(u.city));
    }

    private static Backend.Card add(Backend b, Backend.Call c, String last4, String month, String year, boolean local) {
        int m = Integer.parseInt(month), y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
        if (m < 1 || m > 12) throw new Backend.Fail("Invalid expiry date");
        if (YearMonth.of(y, m).isBefore(YearMonth.now())) throw new Backend.Fail("This card has expired");
        Backend.Card k = new Backend.Card();
        k._id = k.cardId = local ? b.newId("lc") : c.s("paymentMethodID");
        k.userId = c.user()._id;
        k.local = local;
        k.last4 = last4;
        k.expMonth = m;
        k.expYear = y;
        k.isDefault = defaultCard(b, c.user, local) == null;
        b.cards.add(k);
        c.message = "Card added successfully";
        return k;
    }

    private static Object setDefault(Backend b, Backend.Call c, boolean local) {
        Backend.Card chosen = card(b, c.user(), c.need("cardId", "Please choose a card"), local);
        for (Backend.Card k : b.cards) if (k.userId.equals(c.user._id) && k.local == local) k.isDefault = k == chosen;
        c.message = "Card ending " + chosen.last4 + " is now your default card";
        return map("card", chosen);
    }

    private static Object delete(Backend b, Backend.Call c, boolean local) {
        Backend.Card gone = card(b, c.user(), c.need("cardId", "Please choose a card"), local);
        b.cards.remove(gone);
        for (Backend.Card k : b.cards) {
            if (gone.isDefault && k.userId.equals(c.user._id) && k.local == local && defaultCard(b, c.user, local) == null) k.isDefault = true;
        }
        c.message = "Card removed";
        return map("cardId", gone._id);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return digits.length() >= 12 && digits.length() <= 19 && sum % 10 == 0;
    }

    static void register(Backend b) {
        b.on("stripe/customer", c -> cards(b, c.user(), false));
        b.on("oneLink/customer", c -> cards(b, c.user(), true));
        b.on("stripe/user/setup/customer", c -> map("customerId", "cus_" + c.user()._id,
                "clientSecret", "seti_" + b.newId("") + "_secret_" + UUID.randomUUID().toString().substring(0, 12)));
        b.on("stripe/card/add", c -> {
            Matcher m = PAYMENT_METHOD.matcher(c.need("paymentMethodID", "The card could not be saved"));
            if (!m.matches()) throw new Backend.Fail("Unknown payment method");
            Backend.Card k = add(b, c, m.group(2), m.group(3), m.group(4), false);
            k.brand = m.group(1);
            return map("card", k);
        });
        b.on("oneLink/card/add", c -> {
            String name = c.need("name", "Please enter a title for the card");
            String number = c.s("cardNumber").replaceAll("[ -]", "");
            if (!number.matches("\\d+") || !luhn(number)) throw new Backend.Fail("Invalid card number");
            if (!c.s("expMonth").matches("\\d{1,2}") || !c.s("expYear").matches("\\d{2}|\\d{4}")) throw new Backend.Fail("Invalid expiry date");
            if (!c.s("ccv").matches("\\d{3,4}")) throw new Backend.Fail("Invalid CVV");
            String last4 = number.substring(number.length() - 4);
            Backend.Card k = add(b, c, last4, c.s("expMonth"), c.s("expYear"), true);
            k.name = name;
            k.brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card";
            k.cardId = "**** **** **** " + last4;
            return map("card", k);
        });
        b.on("stripe/card/default", c -> setDefault(b, c, false));
        b.on("oneLink/card/default", c -> setDefault(b, c, true));
        b.on("stripe/card/delete", c -> delete(b, c, false));
        b.on("oneLink/card/delete", c -> delete(b, c, true));
        b.on("user/pay/walletAmount/*", c -> {
            Backend.User u = c.user();
            Backend.Card k = card(b, u, c.arg(0), null);
            if (u.wallet >= 0) throw new Backend.Fail("You have no pending balance");
            if (!Backend.paymentsPaid) throw new Backend.Fail("Your card was declined; the balance is still pending");
            txn(b, u, -u.wallet, "Credited", "Balance paid with card ending " + k.last4);
            c.message = "Payment successful";
            return map("walletAmount", u.wallet);
        });
        b.on("wallet/history", c -> {
            Backend.User u = c.user();
            List<Backend.Txn> mine = new ArrayList<>();
            for (Backend.Txn t : b.txns) if (t.userId.equals(u._id)) mine.add(0, t);
            int from = Math.min(c.i("offset", 0), mine.size());
            return map("walletAmount", round(u.wallet), "currency", HomeRoutes.currency(u.city),
                    "transactions", mine.subList(from, Math.min(mine.size(), from + c.i("limit", 20))), "total", mine.size());
        });
        b.on("wallet/add", c -> {
            double amount = c.d("amount");
            if (amount <= 0) throw new Backend.Fail("Please enter an amount");
            Backend.Invoice i = new Backend.Invoice();
            i.invoiceId = b.newId("inv");
            i.userId = c.user()._id;
            i.amount = round(amount);
            i.paymentLink = i.receiptUrl = b.host() + "wallet/invoice/" + i.invoiceId + "/pay";
            i.qrData = "MIDRIVA-PAY:" + i.invoiceId + ":" + String.format(Locale.US, "%.2f", i.amount);
            b.invoices.add(i);
            c.message = "Invoice created";
            return i;
        });
        b.on("wallet/invoice/*/pay", c -> {
            Backend.Invoice i = null;
            for (Backend.Invoice x : b.invoices) if (x.invoiceId.equals(c.arg(0))) i = x;
            if (i == null) throw new Backend.Fail(404, 404, "No such invoice");
            if (i.status.equals("paid")) throw new Backend.Fail("This invoice is already paid");
            if (!Backend.paymentsPaid) throw new Backend.Fail("Payment declined");
            i.status = "paid";
            txn(b, b.userById(i.userId), i.amount, "Credited", "Wallet top-up " + i.invoiceId);
            c.message = "Payment successful";
            return i;
        });
    }
}
