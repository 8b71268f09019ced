/*
 * Checks three contracts against the in-memory provider. The allowed-extension list comes from the
 * allowExtension system property, is parsed and can be changed by the caller. getFileSize reports
 * -1 when a provider does not override it. FileStorageConfig's constructor maps its nine arguments
 * to the matching getters.
 */
package kd.bos.filestorage.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.filestorage.spi.InMemoryFileStorageExample.InMemoryFileStorageService;

class FileStorageServiceTest {

    private final InMemoryFileStorageService service = new InMemoryFileStorageService();

    @Test
    void allowExtensionsAreReadFromTheSettingAndMayBeChanged() throws Exception {
        try {
            // The leading spaces and the empty piece between the two commas are expected to
            // vanish, leaving jpg, png and txt.
            System.setProperty("allowExtension", " jpg, png,,txt");
            List<String> allowed = service.getAllowExtensions();
            assertEquals(Arrays.asList("jpg", "png", "txt"), allowed);
            // Adding to the returned list must succeed, so the result is expected to be a
            // modifiable list.
            allowed.add("pdf");
            assertEquals(4, allowed.size());

            System.clearProperty("allowExtension");
            // Once the property is gone, the list is expected to be empty rather than null.
            assertTrue(service.getAllowExtensions().isEmpty());
        } finally {
            // Clearing the property again here stops a failed assertion from leaking it into other
            // tests.
            System.clearProperty("allowExtension");
        }
    }

    @Test
    void fileSizeIsUnknownUnlessTheProviderOverridesIt() throws Exception {
        assertEquals(-1, service.getFileSize("/docs/hello.txt"));
    }

    @Test
    void constructorPutsEachArgumentUnderItsOwnGetter() {
        service.setConfig(new FileStorageConfig("http://files", "user", "pass", "box", "token", 30, 1024, true, "http://preview"));
        FileStorageConfig config = service.config;
        assertEquals("http://files", config.getFileServerHttpUrl());
        assertEquals("user", config.getAuthUserName());
        assertEquals("pass", config.getAuthPassword());
        assertEquals("box", config.getContainer());
        assertEquals("token", config.getAuthType());
        assertEquals(30, config.getUploadTimeout());
        assertEquals(1024, config.getMaxUploadSize());
        assertTrue(config.isPreviewCacheEnable());
        assertEquals("http://preview", config.getPreviewUrl());
    }

}
