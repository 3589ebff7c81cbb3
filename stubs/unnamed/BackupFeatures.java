// Stand-in for the Block Store API features a call asks for.
package unnamed;

public enum BackupFeatures {
  RETRIEVE
}
