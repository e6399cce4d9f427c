/*
 * Stand-in for the Stripe SDK's PaymentMethodCreateParams (see com.stripe.android.Stripe): a card
 * and its holder's billing details.
 */
package com.stripe.android.model;

public final class PaymentMethodCreateParams {

    private final Card card;
    private final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    /**
     * The SDK's params make no id; this stub derives one from the card alone, e.g. 4242 4242 4242
     * 4242, 12, 2030 gives pm_visa_4242_12_2030, a leading 5 gives mastercard, any other digit
     * card.
     */
    String newPaymentMethodId() {
        String number = card.number.replaceAll("\\D", "");
        String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card";
        return "pm_" + brand + "_" + number.substring(Math.max(0, number.length() - 4)) + "_" + card.expiryMonth + "_" + card.expiryYear;
    }

    public static final class Card {
        private final String number;
        private final Integer expiryMonth;
        private final Integer expiryYear;
        private final String cvc;

        private Card(Builder builder) {
            number = builder.number;
            expiryMonth = builder.expiryMonth;
            expiryYear = builder.expiryYear;
            cvc = builder.cvc;
        }

        public static final class Builder {
            private String number;
            private Integer expiryMonth;
            private Integer expiryYear;
            private String cvc;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Builder setExpiryMonth(Integer expiryMonth) {
                this.expiryMonth = expiryMonth;
                return this;
            }

            public Builder setExpiryYear(Integer expiryYear) {
                this.expiryYear = expiryYear;
                return this;
            }

            public Builder setCvc(String cvc) {
                this.cvc = cvc;
                return this;
            }

            public Card build() {
                return new Card(this);
            }
        }
    }
}
