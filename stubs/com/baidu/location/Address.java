// Stands in for the Baidu location SDK (not served by any registry): the address of a fix.
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
