/*
 * Checks GlobalConfiguration through the Configuration API: its defaults, that parsing changes
 * only the named parameters, that refused arguments throw an IllegalArgumentException naming the
 * parameter, and the help layout. JUnit 4 creates a new instance for each test, so every test
 * starts from defaults.
 */
package qa.qcri.prepocressor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class GlobalConfigurationTest {

  private final GlobalConfiguration conf = new GlobalConfiguration();

  @Test
  public void defaults() {
    // Pattern.quote makes any regex characters in the user name match literally after the fixed
    // digit groups.
    assertTrue(conf.getString("outputPath").matches(
        "\\d\\d-\\d\\d-\\d\\d\\.\\d{6}\\." + Pattern.quote(System.getProperty("user.name") + "-%base%idx%ext")));
    assertEquals("imageList.txt", conf.getString("inputFile"));
    assertEquals("INFO", conf.getString("logLevel"));
    assertEquals(1, conf.getInt("silentOverwrite"));
    assertEquals(3, conf.getInt("idLength"));
    assertEquals("", conf.getString("pipeline"));
    assertEquals(1, conf.getInt("nThreads"));
  }

  @Test
  public void argumentsSetParametersAndOthersKeepDefaults() {
    conf.parseArguments("-inputFile", "page.png", "-nThreads", "4");
    assertEquals("page.png", conf.getString("inputFile"));
    assertEquals(4, conf.getInt("nThreads"));
    assertEquals("INFO", conf.getString("logLevel"));
    assertEquals(3, conf.getInt("idLength"));
  }

  @Test
  public void refusedArgumentsNameTheParameter() {
    // The refused cases are a misspelt name, a name without its dash, a trailing name without a
    // value, and a non-integer given for an int parameter.
    assertTrue(refusal("-inputFiel", "page.png").contains("-inputFiel"));
    assertTrue(refusal("inputFile", "page.png").contains("inputFile"));
    assertTrue(refusal("-logLevel", "DEBUG", "-inputFile").contains("inputFile"));
    assertTrue(refusal("-idLength", "three").contains("idLength"));
  }

  private String refusal(String... args) {
    // assertThrows returns the thrown exception, so its message can be inspected.
    return assertThrows(IllegalArgumentException.class, () -> conf.parseArguments(args)).getMessage();
  }

  @Test
  public void helpShowsDescriptionParametersAndLists() {
    String help = conf.getHelp();
    assertTrue(help.startsWith("PREPOCRESSOR is a tool"));
    // The first help line follows its header at two spaces of indent.
    assertTrue(help.contains("\n-idLength (default: 3)\n  Length of the numerical IDs"));
    assertTrue(help.indexOf("-outputPath") < help.indexOf("-nThreads"));
    // Bullets at four spaces show that "+" opened a list. The blank line before -silentOverwrite
    // shows that the list closed and the next parameter started.
    assertTrue(help.contains("INFO: Notices, warnings and errors, \n    * DEBUG: Debug mode\n\n-silentOverwrite"));
    // The "+" and "-" marker lines never appear in the output.
    assertFalse(help.contains(" +\n") || help.contains(" -\n"));
  }
}
