/*
 * Three singleton navigation destinations: AddSongs, Library and Settings. Each one compares equal
 * to any instance of its own class, has a fixed hash code and prints its own name. Because of
 * this, destinations can be held in state or used as keys and compared by value. Their
 * constructors are private, so each class is reached only through its INSTANCE field.
 */
package app.musicplayer;

public interface Screen {

    public static final class AddSongs implements Screen {
        public static final int $stable = 0;

        /**
         * The private constructor plus INSTANCE give one shared object for this destination.
         */
        public static final AddSongs INSTANCE = new AddSongs();

        private AddSongs() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AddSongs;
        }

        @Override
        public int hashCode() {
            // The hash codes are constants, which stays consistent with equals because all
            // instances of a class compare equal.
            return 870118954;
        }

        @Override
        public String toString() {
            return "AddSongs";
        }
    }

    public static final class Library implements Screen {
        public static final int $stable = 0;

        public static final Library INSTANCE = new Library();

        private Library() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Library;
        }

        @Override
        public int hashCode() {
            return 650146510;
        }

        @Override
        public String toString() {
            return "Library";
        }
    }

    public static final class Settings implements Screen {
        public static final int $stable = 0;

        public static final Settings INSTANCE = new Settings();

        private Settings() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Settings;
        }

        @Override
        public int hashCode() {
            return -743165840;
        }

        @Override
        public String toString() {
            return "Settings";
        }
    }
}
