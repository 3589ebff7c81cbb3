// Stand-in for kotlinx.coroutines' Symbol: a named marker object printed as <NAME>.
package unnamed;

public final class Token {
    public final String symbol;

    public Token(String symbol, int classId) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
