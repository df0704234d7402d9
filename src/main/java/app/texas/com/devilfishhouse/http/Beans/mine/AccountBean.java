/*
 * Read-only pair of an accountType string and the account string itself.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class AccountBean {
    private String accountType;
    private String account;

    public String getAccountType() { return accountType; }
    public String getAccount() { return account; }
}
