/* Stand-in for JDAddressSelector's County model (chihane.jdaddressselector, not served): see AddressSelector. */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
