/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class LoginBean {
}
