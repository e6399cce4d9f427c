/*
 * Stand-in backend (not the real service): promo and referral codes, rewards bought with points,
 * and the vouchers they give, one of which may be applied to the next ride.
 */
package stubs.backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Backend.map;

final class RewardRoutes {

    /** promo code, percent off one ride; another rider's referral code gives 10 percent */
    private static final Object[][] PROMOS = {{"WELCOME10", 10}, {"RIDE20", 20}};
    /** id, points, discount */
    private static final Object[][] REWARDS = {{"rw1", 100, 2}, {"rw2", 250, 5}, {"rw3", 500, 12}};

    private RewardRoutes() {
    }

    static boolean isPromo(String code) {
        for (Object[] p : PROMOS) if (p[0].equals(code)) return true;
        return false;
    }

    static int promoPercent(String code) {
        for (Object[] p : PROMOS) if (p[0].equals(code)) return (int) p[1];
        return 10;
    }

    private static List<Object> rewards(Backend.User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] r : REWARDS) list.add(map("_id", r[0], "rewardPoints", r[1], "discount", r[2], "isDisable", u.points < (int) r[1]));
        return list;
    }

    private static List<Backend.Voucher> vouchers(Backend b, Backend.User u) {
        List<Backend.Voucher> mine = new ArrayList<>();
        for (Backend.Voucher v : b.vouchers) {
            if (!v.userId.equals(u._id) || v.ridesLimit < 1) continue;
            v.isExpired |= v.expiryDate < Backend.now();
            v.isVoucherApplied &= !v.isExpired;
            mine.add(0, v);
        }
        return mine;
    }

    static void register(Backend b) {
        b.on("user/fetch/applied/promo/code", c -> {
            if (c.user().promoCode.isEmpty()) throw new Backend.Fail("No promo code applied");
            return map("promoCode", c.user.promoCode);
        });
        b.on("user/apply/promo/code", c -> {
            Backend.User u = c.user();
            String code = c.need("promoCode", "Please enter a promo code").toUpperCase();
            if (code.equals(u.referralCode)) throw new Backend.Fail("You can't use your own referral code");
            boolean known = isPromo(code);
            for (Backend.User x : b.users) known |= code.equals(x.referralCode);
            if (!known) throw new Backend.Fail("Invalid promo code");
            u.promoCode = code;
            c.message = "Promo code applied";
            return map("promoCodeApplied", true, "code", code, "percentage", promoPercent(code));
        });
        b.on("rewards", c -> map("rewards", rewards(c.user()), "points", c.user.points));
        b.on("buy-voucher", c -> {
            Backend.User u = c.user();
            Object[] reward = null;
            for (Object[] r : REWARDS) if (r[0].equals(c.s("id"))) reward = r;
            if (reward == null) throw new Backend.Fail(200, 304, "Reward not found");
            int points = (int) reward[1], off = (int) reward[2];
            if (u.points < points) throw new Backend.Fail(200, 304, "You need " + (points - u.points) + " more points for this reward");
            u.points -= points;
            Backend.Voucher v = new Backend.Voucher();
            v._id = v.voucherId = b.newId("vc");
            v.userId = u._id;
            v.code = v._id.toUpperCase();
            v.voucherDiscount = v.maxDiscount = off;
            v.promoText = HomeRoutes.currency(u.city) + off + " off your next ride";
            v.createdAt = Instant.now().toString();
            b.vouchers.add(v);
            c.message = "You won a voucher";
            return map("rewards", rewards(u), "points", u.points, "voucher", v);
        });
        b.on("vouchers", c -> map("vouchers", vouchers(b, c.user())));
        b.on("voucher/apply", c -> {
            List<Backend.Voucher> mine = vouchers(b, c.user());
            Backend.Voucher chosen = null;
            for (Backend.Voucher v : mine) if (v._id.equals(c.s("voucherId"))) chosen = v;
            if (chosen == null) throw new Backend.Fail("Voucher not found");
            if (chosen.isExpired) throw new Backend.Fail("This voucher can no longer be used");
            for (Backend.Voucher v : mine) v.isVoucherApplied = v == chosen;
            c.message = "Voucher applied to your next ride";
            return map("vouchers", mine);
        });
        b.on("voucher/remove", c -> {
            List<Backend.Voucher> mine = vouchers(b, c.user());
            for (Backend.Voucher v : mine) v.isVoucherApplied = false;
            c.message = "Voucher removed";
            return map("vouchers", mine);
        });
    }
}
