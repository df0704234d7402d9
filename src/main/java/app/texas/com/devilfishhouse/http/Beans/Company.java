/*
 * Serializable record of one company with its name, mobile and brokerage strings.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.io.Serializable;

public class Company implements Serializable {
    /**
     * Integer rather than int, so a missing id reads as null.
     */
    private Integer id;
    private String company;
    private String mobile;
    private String brokerage;

    public Integer getId() { return id; }
    public String getCompany() { return company; }
    public String getMobile() { return mobile; }
    public String getBrokerage() { return brokerage; }
}
