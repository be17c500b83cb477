/*
 * NAT categories, each paired with a byte code from 0 to 5. The int constructor narrows the
 * literal to that byte.
 */
package app.network.nat;

public enum NatType {
    NAT_UNDEFINED( 0x00 )
    , NAT_NO( 0x01 )
    , NAT_SYMETRIC( 0x02 )
    , NAT_FULL_CONE( 0x03 )
    , NAT_PORT_RESTRICTED( 0x04 )
    , NAT_IP_RESTRICTED( 0x05 )
    ;

    private final byte value;

    NatType(final byte val) {
        this.value = val;
    }

    NatType(final int val) {
        this((byte)val);
    }
}
