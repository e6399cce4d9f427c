/*
 * Stand-in for the Stripe SDK's PaymentMethod (see com.stripe.android.Stripe): only its billing
 * details, the card holder's e-mail, name and phone.
 */
package com.stripe.android.model;

public final class PaymentMethod {

    private PaymentMethod() {
    }

    /**
     * Holds no address and exposes none of its values, unlike the Stripe SDK's BillingDetails,
     * whose fields are readable.
     */
    public static final class BillingDetails {
        private final String email;
        private final String name;
        private final String phone;

        private BillingDetails(Builder builder) {
            email = builder.email;
            name = builder.name;
            phone = builder.phone;
        }

        public static final class Builder {
            private String email;
            private String name;
            private String phone;

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(this);
            }
        }
    }
}
