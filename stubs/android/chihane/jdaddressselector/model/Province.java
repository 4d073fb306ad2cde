/* Stand-in for JDAddressSelector's Province model (chihane.jdaddressselector, not served): see AddressSelector. */
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
