// Stand-in for the Google API client's option set: Block Store takes none.
package unnamed;

public final class ApiOptionDefaults {
  public static final ApiOptionDefaults NO_OPTIONS = new ApiOptionDefaults();
}
