/*
 * Keeps each named parameter in three insertion-ordered maps keyed by name: its default, its help
 * text and its current value. addParameter fills all three maps. parseArguments overwrites only
 * the current values, and getString and getInt read those values back. getHelp walks the defaults
 * in insertion order, so parameters are listed in the order the subclass added them. The
 * constructor calls the abstract addDefaultParameters, so a subclass's version runs before that
 * subclass's own field initializers and cannot rely on them.
 */
package qa.qcri.prepocressor.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named parameters with defaults and help texts, set with the common -<arg> <val> syntax.
 * Subclasses add their parameters in addDefaultParameters(), which runs once on creation.
 */
public abstract class Configuration {

  /**
   * LinkedHashMap keeps the order of addition, which the help output follows.
   */
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private final Map<String, String> helpTexts = new LinkedHashMap<>();
  /**
   * Each value starts as the same object as its default, until parseArguments replaces it.
   */
  private final Map<String, Object> values = new LinkedHashMap<>();

  /** Creates the configuration with its default parameters. */
  protected Configuration() {
    addDefaultParameters();
  }

  /** Adds every parameter with addParameter(). */
  protected abstract void addDefaultParameters();

  /** @return Text that opens the help. */
  protected abstract String getDescription();

  /**
   * Adds a parameter; its default's type, String or Integer, is the type of its values.
   * 
   * @param name
   *          Name, given as -name on the command line
   * @param defaultValue
   *          Default value
   * @param helpText
   *          Help text; a "+" line opens a bullet list and a "-" line ends it
   */
  protected void addParameter(String name, Object defaultValue, String helpText) {
    // Adding a name twice replaces its earlier entries but keeps its first position in all three
    // maps.
    defaults.put(name, defaultValue);
    helpTexts.put(name, helpText);
    values.put(name, defaultValue);
  }

  /** @return Value of the parameter as a string. */
  public String getString(String name) {
    // An unknown name gives the text "null" rather than an exception.
    return String.valueOf(values.get(name));
  }

  /** @return Value of an int parameter. */
  public int getInt(String name) {
    // An unknown name fails with a NullPointerException on unboxing, and a String-typed parameter
    // fails with a ClassCastException.
    return (Integer) values.get(name);
  }

  /**
   * Sets parameters from -name value pairs.
   * 
   * @param args
   *          Command-line arguments
   * @throws IllegalArgumentException
   *           for an unknown name, a name without value or an int parameter given no int
   */
  public void parseArguments(String... args) {
    // Arguments are consumed in pairs: the even index holds -name and the next index its value, so
    // ["-nThreads", "4"] sets nThreads.
    for (int i = 0; i < args.length; i += 2) {
      // An empty argument fails startsWith, so substring(1) is never applied to an empty string.
      if (!args[i].startsWith("-") || !values.containsKey(args[i].substring(1))) {
        throw new IllegalArgumentException("Unknown parameter: " + args[i]);
      }
      String name = args[i].substring(1);
      // With an odd argument count, the last name has no value.
      if (i + 1 >= args.length) {
        throw new IllegalArgumentException("No value given for parameter: " + name);
      }
      try {
        // The default's type picks the conversion: an Integer default such as 1 turns "4" into
        // Integer 4, while a String default keeps the text unchanged.
        values.put(name, defaults.get(name) instanceof Integer ? Integer.valueOf(args[i + 1]) : args[i + 1]);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("Parameter " + name + " takes an int, not: " + args[i + 1]);
      }
    }
  }

  /** @return The description, then each parameter with its default and help text. */
  public String getHelp() {
    StringBuilder help = new StringBuilder(getDescription()).append("\n");
    for (String name : defaults.keySet()) {
      help.append("\n-").append(name).append(" (default: ").append(defaults.get(name)).append(")\n");
      String indent = "  ";
      // Text lines start at two spaces of indent. Each "+" line adds two spaces and each "-" line
      // removes two, and neither marker is printed. So "a\n+\nb\n-\nc" prints a and c at two
      // spaces and b at four.
      for (String line : helpTexts.get(name).split("\n")) {
        if (line.equals("+")) {
          indent += "  ";
        } else if (line.equals("-")) {
          indent = indent.substring(2);
        } else {
          help.append(indent).append(line).append("\n");
        }
      }
    }
    return help.toString();
  }
}
