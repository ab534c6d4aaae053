/*
 * Parses -name value arguments into a GlobalConfiguration and reads the input file as a grayscale
 * image. It then prints the image's gray-value mean and standard deviation, computed through a
 * FeatureExtractor subclass.
 */
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.imgcodecs.Imgcodecs;

import qa.qcri.prepocressor.operations.feat.FeatureExtractor;
import qa.qcri.prepocressor.ui.Configuration;
import qa.qcri.prepocressor.ui.GlobalConfiguration;

/** Plays the rest of the tool: reads the arguments and the input image, then extracts features. */
public class Example {

  /** Mean and standard deviation of the line image's gray values. */
  static class MeanStdDevExtractor extends FeatureExtractor {

    MeanStdDevExtractor(Configuration conf) {
      super(conf);
    }

    @Override
    public List<Double> extractFeatures(Mat lineImage, Mat originalImage) {
      MatOfDouble mean = new MatOfDouble();
      MatOfDouble stdDev = new MatOfDouble();
      // meanStdDev fills one entry per channel, and the grayscale image has exactly one, so
      // element (0,0), index 0, of each result holds the value for the whole image.
      Core.meanStdDev(lineImage, mean, stdDev);
      return Arrays.asList(mean.get(0, 0)[0], stdDev.get(0, 0)[0]);
    }
  }

  public static void main(String[] args) {
    GlobalConfiguration conf = new GlobalConfiguration();
    // Help is checked before parsing, so -help anywhere in the arguments prints the help and exits
    // without any argument being parsed.
    if (Arrays.asList(args).contains("-help")) {
      System.out.print(conf.getHelp());
      return;
    }
    conf.parseArguments(args);
    // The native OpenCV library has to be loaded before imread or any Mat is used, so this step
    // precedes all image work.
    nu.pattern.OpenCV.loadLocally();
    Mat image = Imgcodecs.imread(conf.getString("inputFile"), Imgcodecs.IMREAD_GRAYSCALE);
    System.out.println("inputFile: " + conf.getString("inputFile") + ", nThreads: " + conf.getInt("nThreads"));
    // The same grayscale image serves as both the line image and the original image.
    System.out.println("features (mean, stdDev): " + new MeanStdDevExtractor(conf).extractFeatures(image, image));
  }
}
