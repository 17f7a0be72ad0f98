/*
 * Tracks a deal between two users, keeping one copy of each per-user field with a 1 or 2 suffix:
 * address, payment, package size, promocode, prices, discounts and currency. getUserSide maps a
 * user to a side, and every user-taking getter and setter uses that side to pick its key. Prices
 * are formatted for display, and the object's status is read from both payments, both addresses
 * and a cancelled flag.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

@ParseClassName("Shipment")
public class Shipment extends ParseObject {

    public static final String KEY_ADDRESS_1 = "address1";
    public static final String KEY_ADDRESS_2 = "address2";
    public static final String KEY_USER_1 = "user1";
    public static final String KEY_USER_2 = "user2";
    public static final String STATUS_CANCELLED = "cancelled";

    /**
     * Lives only on this Java instance; it is never written with put, so it is not saved and
     * starts false on every fetched copy.
     */
    private boolean userStartedProcess = false;

    private String getCurrency2() {
        return getString("currency2");
    }

    /**
     * Side 1 when the user equals user1; any other user, including one outside the deal, gets side
     * 2.
     */
    private int getUserSide(User user) {
        return getUser1().equals(user)?1:2;
    }

    private Payment getPayment2() {
        return (Payment) get("payment2");
    }

    private Payment getPayment1() {
        return (Payment) get("payment1");
    }

    private String getPromocode1() {
        return getString("promocode1");
    }

    private String getPromocode2() {
        return getString("promocode2");
    }

    private Number getPriceDiscount1() {
        return getNumber("priceDiscount1");
    }

    private Number getPriceDiscount2() {
        return getNumber("priceDiscount2");
    }

    private Number getTaxesDiscount1() {
        return getNumber("taxesDiscount1");
    }

    private Number getTaxesDiscount2() {
        return getNumber("taxesDiscount2");
    }

    private Number getPriceTotalDiscount1() {
        return getNumber("priceTotalDiscount1");
    }

    private Number getPriceTotalDiscount2() {
        return getNumber("priceTotalDiscount2");
    }

    private Number getPriceTotal1() {
        return getNumber("priceTotal1");
    }

    private Number getPriceTotal2() {
        return getNumber("priceTotal2");
    }

    private String getCurrency1() {
        return getString("currency1");
    }

    public Address getAddress1() {
        return (Address) get("address1");
    }

    public Address getAddress2() {
        return (Address) get("address2");
    }

    /**
     * Tests for side 2 where the others test for side 1; the two sides map the same way.
     */
    public String getCurrency(User user) {
        return getUserSide(user) == 2 ? getCurrency2() : getCurrency1();
    }

    /**
     * "###.##" prints up to two decimals with no trailing zeros and no grouping, with the
     * separator fixed to a dot: 12.5 gives "12.5 €", while 1234.567 with "$" gives "$ 1234.57".
     * Only £ and $ go before the number.
     */
    public String getFullFormattedPriceWithDiscount(User user) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        DecimalFormat df = new DecimalFormat("###.##", symbols);
        Number price = getFullPriceWithDiscount(user);
        String currency = getCurrency(user);
        String formattedPrice;
        if (currency.equals("€")) {
            formattedPrice = df.format(price) + " " + currency;
        } else if (currency.equals("£")||currency.equals("$")) {
            formattedPrice = currency + " " + df.format(price);
        } else {
            formattedPrice = df.format(price) + " " + currency;
        }
        return formattedPrice;
    }

    /**
     * Total before discount; getFullPriceWithDiscount reads the discounted total, and getNetPrice
     * reads the discounted price.
     */
    public Number getFullPrice(User user) {
        return getUserSide(user) == 1 ? getPriceTotal1() : getPriceTotal2();
    }

    public String getFullPriceFormatted(User user) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        DecimalFormat df = new DecimalFormat("###.##", symbols);
        Number price = getFullPrice(user);
        String currency = getCurrency(user);
        String formattedPrice;
        if (currency.equals("€")) {
            formattedPrice = df.format(price) + " " + currency;
        } else if (currency.equals("£")||currency.equals("$")) {
            formattedPrice = currency + " " + df.format(price);
        } else {
            formattedPrice = df.format(price) + " " + currency;
        }
        return formattedPrice;
    }

    public Number getFullPriceWithDiscount(User user) {
        return getUserSide(user) == 1 ? getPriceTotalDiscount1() : getPriceTotalDiscount2();
    }

    public Number getNetPrice(User user) {
        return getUserSide(user) == 1 ? getPriceDiscount1() : getPriceDiscount2();
    }

    /**
     * Returns user2 when the given user equals user1, and user1 otherwise.
     */
    public User getOtherUser(User user) {
        return getUser1().equals(user) ? getUser2() : getUser1();
    }

    /**
     * The opposite side's address; getUserAddress returns the caller's own.
     */
    public Address getOtherUserAddress(User user) {
        return getUserSide(user) == 1 ? getAddress2() : getAddress1();
    }

    public String getPackageSize(User user) {
        return getUserSide(user) == 1 ? getPackageSize1() : getPackageSize2();
    }

    public String getPackageSize1() {
        return getString("packageSize1");
    }

    public String getPackageSize2() {
        return getString("packageSize2");
    }

    public Number getTaxes(User user) {
        return getUserSide(user) == 1 ? getTaxesDiscount1() : getTaxesDiscount2();
    }

    public User getUser1() {
        return (User) get("user1");
    }

    public User getUser2() {
        return (User) get("user2");
    }

    public Address getUserAddress(User user) {
        return getUserSide(user) == 1 ? getAddress1() : getAddress2();
    }

    public Payment getUserPayment(User user) {
        return getUserSide(user) == 1 ? getPayment1() : getPayment2();
    }

    public String getUserPromocode(User user) {
        return getUserSide(user) == 1 ? getPromocode1() : getPromocode2();
    }

    public boolean isCancelled() {
        String status = getString("status");
        return status!=null&&status.equals(STATUS_CANCELLED);
    }

    /**
     * Completed only once both sides have a payment; someonePaid needs just one.
     */
    public boolean isCompleted() {
        return getPayment1() != null && getPayment2() != null ;
    }

    /**
     * Compares the two totals as doubles: 20.0 against 15.0 gives true, and equal totals give
     * false.
     */
    public boolean isPriceDiscounted(User user) {
        return getFullPrice(user).doubleValue() != this.getFullPriceWithDiscount(user).doubleValue();
    }

    /**
     * return true only when both addresses are set
     */
    public boolean isReadyToPay() {
        return getAddress1() != null && getAddress2() != null;
    }

    public boolean isUserStartedProcess() {
        return userStartedProcess;
    }

    public void setCancelled() {
        put("status", STATUS_CANCELLED);
    }

    public void setPackageSize(String packageSize, User user) {
        if (getUserSide(user) == 1){
            put("packageSize1", packageSize);
        } else {
            put("packageSize2", packageSize);
        }
    }

    /**
     * The address goes into the side's address key, and isReadyToPay needs both sides set.
     */
    public void setUserAddress(Address billingAddress, User user) {
        if (getUserSide(user) == 1){
            put("address1", billingAddress);
        } else {
            put("address2", billingAddress);
        }
    }

    /**
     * Stores the payment on the caller's side; isCompleted and someonePaid read these two keys.
     */
    public void setUserPayment(User user, Payment payment) {
        if (getUserSide(user) == 1){
            put("payment1", payment);
        } else {
            put("payment2", payment);
        }
    }

    public void setUserStartedProcess(boolean userStartedProcess) {
        this.userStartedProcess = userStartedProcess;
    }

    public boolean someonePaid() {
        return getPayment1() != null || getPayment2() != null;
    }
}
