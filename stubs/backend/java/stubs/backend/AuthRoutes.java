/*
 * Stand-in backend (not the real service): sign-in by a 4-digit code sent to a phone, sign-up,
 * the end of a Facebook sign-in, profile, photo upload, the images it names (driver photos and
 * vehicle categories: one grey placeholder square), language, log-out, account deletion, the terms page
 * and the voice access token.
 */
package stubs.backend;

import jakarta.servlet.http.Part;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import static stubs.backend.Backend.map;

final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    /** The phone in one form, + and its digits, whatever spaces or dashes it was typed with. */
    static String phone(String typed) {
        return "+" + typed.replaceAll("\\D", "");
    }

    static String phone(Backend.Call c) {
        String phone = phone(c.s("phoneNumber"));
        if (phone.length() < 8) throw new Backend.Fail("Please enter a valid phone number");
        return phone;
    }

    static void register(Backend b) {
        b.on("user/sendOtp", c -> {
            String phone = phone(c);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            b.codes.put(phone, code);
            System.out.println("[backend] verification code for " + phone + ": " + code);
            c.message = "A verification code was sent to " + phone;
            return map("phoneNumber", phone, "isNewUser", b.userByPhone(phone) == null);
        });
        b.on("user/verifyOtp", c -> {
            String phone = phone(c);
            if (!c.s("verificationCode").equals(b.codes.get(phone))) throw new Backend.Fail("Invalid verification code");
            Backend.User u = b.userByPhone(phone);
            if (u == null) return map("isNewUser", true, "phoneNumber", phone, "verificationCode", c.s("verificationCode"));
            u.isPhoneVerified = true;
            b.signIn(c, u);
            return map("isNewUser", false, "user", u);
        });
        b.on("user/signUp", c -> {
            String phone = phone(c);
            if (!c.s("verificationCode").equals(b.codes.get(phone))) throw new Backend.Fail("Invalid verification code");
            if (b.userByPhone(phone) != null) throw new Backend.Fail("This phone number is already registered");
            Backend.User u = new Backend.User();
            u.phoneNumber = phone;
            u.isPhoneVerified = true;
            profile(b, c, u, c.s("profileImageUrl"));
            c.message = "Welcome, " + u.name;
            return map("user", u);
        });
        b.on("user/social/update", c -> {
            Backend.User u = c.user != null ? c.user : new Backend.User();
            String phone = phone(c);
            Backend.User other = b.userByPhone(phone);
            if (other != null && other != u) throw new Backend.Fail("This phone number is already registered");
            u.isPhoneVerified = phone.equals(u.phoneNumber) && u.isPhoneVerified;
            u.phoneNumber = phone;
            profile(b, c, u, c.s("profileImageUrl"));
            return map("user", u, "isFacebookPhoneVerified", u.isPhoneVerified);
        });
        b.on("user/currentUser", c -> map("user", c.user()));
        b.on("user/editProfile", c -> {
            Backend.User u = c.user();
            String name = c.need("name", "Please enter your name"), email = c.s("email");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Backend.Fail("Please enter a valid e-mail");
            u.name = name;
            u.email = email;
            if (c.p.containsKey("profileImage")) u.profileImage = c.s("profileImage");
            c.message = "Profile updated successfully";
            return map("user", u);
        });
        b.on("user/uploadFile", c -> {
            Part file = c.files.containsKey("file") ? c.files.get("file") : c.files.values().stream().findFirst().orElse(null);
            if (file == null) throw new Backend.Fail("No file was sent");
            String id = b.newId("up");
            b.uploads.put(id, new Object[]{file.getContentType(), file.getInputStream().readAllBytes()});
            return map("url", b.host() + "uploads/" + id);
        });
        b.on("uploads/*", c -> {
            Object[] upload = b.uploads.get(c.arg(0));
            if (upload == null) throw new Backend.Fail(404, 404, "No such file");
            return new Backend.Raw(String.valueOf(upload[0]), (byte[]) upload[1]);
        });
        b.on("images/*", c -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY);
            Arrays.fill(((DataBufferByte) image.getRaster().getDataBuffer()).getData(), (byte) 0xC0);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Backend.Raw("image/png", png.toByteArray());
        });
        b.on("language/update/*", c -> {
            if (!c.arg(0).matches("en|es")) throw new Backend.Fail("Unsupported language");
            Backend.User u = c.user != null ? c.user : new Backend.User();
            u.language = c.arg(0);
            if (!c.s("country").isEmpty()) u.city = c.s("country");
            return map("user", u);
        });
        b.on("user/logout", c -> {
            c.user();
            b.sessions.values().removeIf(c.user._id::equals);
            c.rs.addHeader("Set-Cookie", "sid=; Path=/; Max-Age=0");
            c.message = "Logged out";
            return null;
        });
        b.on("delete-account", c -> {
            String id = c.user()._id;
            b.users.remove(c.user);
            b.sessions.values().removeIf(id::equals);
            b.cards.removeIf(x -> x.userId.equals(id));
            b.vouchers.removeIf(x -> x.userId.equals(id));
            c.message = "Your account was deleted";
            return null;
        });
        b.on("terms", c -> new Backend.Raw("text/html; charset=utf-8", ("<html><body><h2>Terms and conditions</h2>"
                + "<p>Rides are requested through the app and paid by cash, card or wallet. Cancelling after a driver"
                + " accepted may be charged. Your phone number is used to sign you in and to let your driver reach you.</p>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        b.on("accessToken", c -> {
            String token = "vt." + c.need("identity", "identity is missing") + "." + RANDOM.nextInt(1 << 30);
            return new Backend.Raw("text/plain", token.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Fills a new or updated profile from the form, then signs the user in if new. */
    private static void profile(Backend b, Backend.Call c, Backend.User u, String image) {
        u.name = c.need("name", "Please enter your name");
        u.email = c.s("email");
        if (!image.isEmpty()) u.profileImage = image;
        String referral = c.s("referralCode");
        if (!referral.isEmpty() && u.referredBy.isEmpty()) {
            Backend.User referrer = null;
            for (Backend.User x : b.users) if (referral.equalsIgnoreCase(x.referralCode) && x != u) referrer = x;
            if (referrer == null) throw new Backend.Fail("Invalid referral code");
            u.referredBy = referrer._id;
            u.promoCode = referrer.referralCode;
            referrer.points += 50;
        }
        if (u._id == null) {
            u._id = b.newId("u");
            u.referralCode = "MID" + u._id.substring(1).toUpperCase();
            b.users.add(u);
            b.signIn(c, u);
        }
    }
}
