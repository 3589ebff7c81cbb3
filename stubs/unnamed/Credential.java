// Stand-in for androidx.credentials' Credential: a credential of some type.
package unnamed;

public class Credential {
}
