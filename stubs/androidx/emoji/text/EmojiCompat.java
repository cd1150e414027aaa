/* Stand-in for androidx.emoji, which no registry serves: a thin layer that hands on to the served androidx.emoji2. */
package androidx.emoji.text;

public class EmojiCompat {

    /**
     * Returns nothing here, unlike androidx.emoji, whose init returns the EmojiCompat instance;
     * the work is handed to androidx.emoji2's init.
     */
    public static void init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.config);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config config;

        protected Config(androidx.emoji2.text.EmojiCompat.Config config) {
            this.config = config;
        }

        public Config registerInitCallback(final InitCallback initCallback) {
            config.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    initCallback.onInitialized();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    initCallback.onFailed(throwable);
                }
            });
            return this;
        }
    }
}
