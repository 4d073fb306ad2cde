/* Stand-in for JDAddressSelector's City model (chihane.jdaddressselector, not served): see AddressSelector. */
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
