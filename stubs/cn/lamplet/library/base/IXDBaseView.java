// Stand-in for the base library's view type (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

/** What a presenter talks to: screens implement their contract's View on top of this. */
public interface IXDBaseView {
}
