// Stand-in for the base library's model type (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

/** Marker for a screen's data source. */
public interface IXDModel {
}
