/*
 * Runs the file storage provider contract end to end, using a provider that keeps each file's
 * bytes in a HashMap keyed by path + "/" + name. main configures the service, prints every config
 * value and the allowed extensions, uploads a text file, reads it back with a fresh ticket, then
 * deletes it and checks that it is gone. The map is the only state: upload writes it,
 * getInputStream and download read it, and delete and close remove entries. Try-with-resources
 * makes close empty the map at the end.
 */
package kd.bos.filestorage.spi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Does the platform's part: builds a FileStorageConfig, hands it to a provider that keeps its files
 * in memory, and prints what each job of the library gives.
 */
public class InMemoryFileStorageExample {

    /**
     * A small provider that keeps uploaded files in memory, keyed by path and name.
     */
    static class InMemoryFileStorageService implements FileStorageService {

        /**
         * Package-visible so the test and main can read back what setConfig stored. It stays null
         * until setConfig is called.
         */
        FileStorageConfig config;
        /**
         * Keys are the url strings that upload returns, so getInputStream, delete and exists all
         * expect that same string.
         */
        private final Map<String, byte[]> files = new HashMap<>();

        @Override
        public void setConfig(FileStorageConfig config) {
            this.config = config;
        }

        @Override
        public List<String> getForbiddenExtensions() {
            // Returns a new empty list on each call, so no extension is forbidden and callers may
            // modify the result.
            return new ArrayList<>();
        }

        @Override
        public String getTicket() {
            // Makes a random UUID on every call. getInputStream and download ignore the token, so
            // any ticket works here.
            return UUID.randomUUID().toString();
        }

        @Override
        public String upload(InputStream in, String name, String path, boolean overwrite,
                             Map<String, String> metadata) throws IOException {
            // Plain concatenation: "/docs" and "hello.txt" give "/docs/hello.txt". A path that
            // already ends in "/" would produce a double slash.
            String url = path + "/" + name;
            // With overwrite false, an existing key raises an IOException. With overwrite true,
            // the new bytes replace the old ones.
            if (!overwrite && files.containsKey(url)) {
                throw new IOException("File exists: " + url);
            }
            // The whole stream is buffered before put, so a read that fails partway leaves the map
            // unchanged.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            files.put(url, out.toByteArray());
            return url;
        }

        @Override
        public InputStream getInputStream(String token, String path) throws IOException {
            byte[] content = files.get(path);
            if (content == null) {
                // A missing path raises FileNotFoundException, and download passes that exception
                // on.
                throw new FileNotFoundException(path);
            }
            // Each call wraps the stored array in a new stream, so separate readers never share a
            // read position.
            return new ByteArrayInputStream(content);
        }

        @Override
        public void download(String token, OutputStream out, String path) throws IOException {
            copy(getInputStream(token, path), out);
        }

        private static void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[4096];
            // Loops until read returns -1 at end of stream. Neither stream is closed here; that is
            // left to the caller.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }

        @Override
        public void delete(String url) {
            // Removing a url that is not stored does nothing.
            files.remove(url);
        }

        @Override
        public boolean exists(String url) {
            return files.containsKey(url);
        }

        @Override
        public void close() {
            // Drops every stored file but leaves the config as it was.
            files.clear();
        }
    }

    public static void main(String[] args) throws Exception {
        try (InMemoryFileStorageService service = new InMemoryFileStorageService()) {
            service.setConfig(new FileStorageConfig("http://localhost:8100/fileserver", "admin", "secret",
                    "attachments", "basic", 30, 10485760, true, "http://localhost:8100/preview"));
            FileStorageConfig config = service.config;
            System.out.println("settings: url=" + config.getFileServerHttpUrl() + " user=" + config.getAuthUserName()
                    + " password=" + config.getAuthPassword() + " container=" + config.getContainer()
                    + " authType=" + config.getAuthType() + " uploadTimeout=" + config.getUploadTimeout()
                    + " maxUploadSize=" + config.getMaxUploadSize() + " previewCache=" + config.isPreviewCacheEnable()
                    + " previewUrl=" + config.getPreviewUrl());
            System.out.println("allowExtensions: " + service.getAllowExtensions());

            // Overwrite is false, so a second upload of the same name to the same path would
            // throw.
            String url = service.upload(new ByteArrayInputStream("hello, file storage".getBytes(StandardCharsets.UTF_8)),
                    "hello.txt", "/docs", false, new HashMap<>());
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            // A new ticket is created only to fill the parameter; the read goes through
            // getInputStream using the returned url.
            service.download(service.getTicket(), read, url);
            System.out.println("uploaded " + url + ", read back: " + new String(read.toByteArray(), StandardCharsets.UTF_8));
            // This class does not override getFileSize, so this prints what the inherited method
            // returns, which the test expects to be -1.
            System.out.println("getFileSize: " + service.getFileSize(url));
            service.delete(url);
            // Prints false, since delete removed the key.
            System.out.println("exists after delete: " + service.exists(url));
        }
    }

}
