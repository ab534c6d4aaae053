/*
 * Registers the program-wide settings: output path template, input source, log level, overwrite
 * switch, ID padding, operation pipeline and thread count, each with a default value and help
 * text, by overriding the parent Configuration's default-parameter hook. It also supplies the tool
 * description text. Each help text brackets its bullet list between a "+" line and a closing "-"
 * line.
 */
package qa.qcri.prepocressor.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GlobalConfiguration extends Configuration {

  @Override
  protected void addDefaultParameters() {
    // A new formatter is built on each call and uses the JVM's default time zone, so the prefix
    // reflects local time at the moment the defaults are registered.
    SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd.HHmmss.");
    // The default path starts with a "yy-MM-dd.HHmmss." timestamp and the current user name,
    // followed by the literal "-%base%idx%ext" template. Runs started in different seconds
    // therefore get distinct default output names.
    addParameter(
        "outputPath",
        formatter.format(new Date()) + System.getProperty("user.name") + "-%base%idx%ext",
        "This parameter controls where the output files are stored. "
            + "The file format is determined by the file extension defined by this template. "
            + "For available file formats, see the -inputFile parameter."
            + " Following placeholders can be used:\n" + "+\n" + "* '%dir': Name of the directory containing the input image.\n" + "* '%base': Base name of the input image file name (without file extension).\n"
            + "* '%-base': Same as %base, but cut after first minus hyphn ('-')\n" + "* '%idx': Some operators split up input images into smaller pieces. The pieces are stored subsituting %idx with '_1', '_2'...\n"
            + "* '%ext': File extension (given by the input file).\n" + "-");

    // The default points to a list file, and the help text allows a single image path to be given
    // in its place.
    addParameter("inputFile", "imageList.txt", "Text file containing paths to the input images. " + "The paths should be separated by line breaks. This parameter can also point directly "
        + "to an image file if only one image is to be processed. Following input formats "
        + "are supported (provided by OpenCVs imread function):\n" + "+\n" + "* Windows bitmaps - *.bmp, *.dib\n" + "* JPEG files - *.jpeg, *.jpg, *.jpe\n"
        + "* JPEG 2000 files - *.jp2\n" + "* Portable Network Graphics - *.png\n" + "* Portable image format - *.pbm, *.pgm, *.ppm\n" + "* Sun rasters - *.sr, *.ras\n"
        + "* TIFF files - *.tiff, *.tif\n" + "* Additionally, the CSV file format is supported by prepocressor.\n" + "-");

    addParameter("logLevel", "INFO", "Controls the amount of output. \n" + "+\n" + "* FATAL: Only fatal errors, \n" + "* ERROR: All errors, \n" + "* WARN: Warnings and errors, \n"
        + "* INFO: Notices, warnings and errors, \n" + "* DEBUG: Debug mode\n" + "-");

    // This flag is an integer rather than a boolean, and its help text assigns meaning only to 0.
    addParameter("silentOverwrite", 1, "No files are overridden if this is set to 0.");

    // The default width of 3 is applied to the numeric child IDs that stand in for %idx in the
    // output path template.
    addParameter("idLength", 3, "Length of the numerical IDs that are inserted when one image in the pipeline " + "produces multiple children. Fill up with trailing 0s if the number is shorter. Set to 0 "
        + "to switch off trailing 0s.");

    // The empty default means no operations run unless a pipeline is supplied. The help text lists
    // the operation names by hand, so it must be edited whenever an operation is added or renamed.
    addParameter("pipeline", "", "This parameter defines the operations to be executed on the input images. " + "The syntax is similar to the linux shell pipeline: Operations are separated by '|' und "
        + "parameterized with the common-<arg> <val> syntax. For details regarding the operations, try -help <operation-name>. Available operations are:\n" + "+\n" + "* adaptiveThreshold\n"
        + "* axisAlignedHough\n" + "* bbq\n" + "* blur\n" + "* col2graph\n" + "* componentDensity\n" + "* concat\n" + "* convertToFloat\n" + "* cutWithPageXml\n" + "* devNull\n"
        + "* drawChildren\n" + "* drawKaldiAlignment\n" + "* drawTextLines\n" + "* exactOrientationCorrection\n" + "* extend\n" + "* extendForHoughsquare\n" + "* featExtract\n"
        + "* fillTransparency\n" + "* filter\n" + "* flip\n" + "* grayscale\n" + "* hough\n" + "* houghTextLine\n" + "* invert\n" + "* log\n" + "* morph\n" + "* multiChannelOtsu\n"
        + "* normalize\n" + "* normalizeText\n" + "* normalizeUpperBaseline\n" + "* orientationCorrection\n" + "* outlierRemove\n" + "* polynomialTextLine\n" + "* printMax\n"
        + "* projectionLineSegmentation\n" + "* rectSum\n" + "* reduce\n" + "* reducedAlcmTransform\n" + "* renderPageXmlTranscriptions\n" + "* removeDiacritics\n"
        + "* removeLargeComponents\n" + "* removeUnderline\n" + "* removeVertTextMargin\n" + "* scale\n" + "* sobel\n" + "* splitTextLines\n" + "* subtractMean\n" + "* tee\n"
        + "* textSkewCorrection\n" + "* thinning\n" + "* threshold\n" + "* transpose\n" + "* vertTextSegmentation\n" + "* writeRects\n" + "-");

    // The default of one thread gives single-threaded processing.
    addParameter("nThreads", 1, "Number of threads.");
  }

  @Override
  protected String getDescription() {
    return "PREPOCRESSOR is a tool for preprocessing images and feature extraction"
        + " for OCR developed at the Qatar Computing Research Institute.";
  }
}
