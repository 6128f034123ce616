// Stand-in for the base library's model (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

/** Base of the app's models; they fetch through Retrofit themselves. */
public class XDModel implements IXDModel {
}
