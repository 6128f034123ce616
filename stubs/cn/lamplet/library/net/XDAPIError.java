// Stand-in for the base library's API error (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.net;

/** An error answer of the server: its code, message and data. */
public class XDAPIError extends RuntimeException {

    private final int code;
    private final Object data;

    public XDAPIError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
