// Stand-in for Kawa 1.x's gnu.mapping.Symbol, written for this project: a name, one Symbol per
// name, so that Symbols compare by identity.
package gnu.mapping;

import java.util.HashMap;

public final class Symbol
{
  private static final HashMap<String, Symbol> table = new HashMap<>();
  private final String name;

  private Symbol(String name)
  {
    this.name = name;
  }

  public static synchronized Symbol valueOf(String name)
  {
    return table.computeIfAbsent(name, Symbol::new);
  }

  @Override
  public String toString()
  {
    return name;
  }
}
