package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RuntimeExceptionsTest {
    @Test
    public void exceptionsCarryTheirMessagesAndCauses() {
        assertEquals(0, new SilentCancellationException("stop").getStackTrace().length);
        assertEquals("SecureStore keys must not be null", new NullKeyException().getMessage());
        assertEquals("Package Manager not found", new PackageManagerNotFoundException().getMessage());
        assertTrue(new ModuleNotFoundException(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))
                .getMessage().matches("class java.lang.String.* module not found, make sure that everything is linked correctly"));
        Throwable cause = new RuntimeException("io");
        for (Exception e : new Exception[] {new CodedSecureException("m", cause), new BackupCodedException("m", cause),
                new BackupStateException("m", cause), new BridgeException("m", cause)}) {
            assertEquals("m", e.getMessage());
            assertSame(cause, e.getCause());
        }
    }
}
