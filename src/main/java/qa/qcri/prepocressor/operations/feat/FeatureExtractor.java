package qa.qcri.prepocressor.operations.feat;

import java.util.List;

import org.opencv.core.Mat;

import qa.qcri.prepocressor.ui.Configuration;

/**
 * Subclasses map a line image, with a second image, to a list of feature values; conf holds their
 * parameters.
 */
public abstract class FeatureExtractor {

  protected Configuration conf;

  public FeatureExtractor(Configuration conf) {
    this.conf = conf;
  }

  /**
   * Calculate a list of features for a given line image.
   * 
   * @param lineImage
   *          Line image
   * @param originalImage
   *          Second input image
   * @return List of features.
   */
  public abstract List<Double> extractFeatures(Mat lineImage, Mat originalImage);

}
