package deviceitem;

/**
 * What hosts the pad grid's items: the grid fragment (see devicehost.DeviceHost for what the items ask of it).
 */
public interface ItemHost {
}
