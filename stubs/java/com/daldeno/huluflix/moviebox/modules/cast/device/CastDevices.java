/*
 * Stand-in for the cast devices the cast screen drives (TVs and speakers on the local network):
 * finding them and playing an address on one. No such device can be had here, so a search finds
 * one made-up device, which keeps the address it was handed to play.
 */
package com.daldeno.huluflix.moviebox.modules.cast.device;

public final class CastDevices {

    /** A device found on the network. */
    public static final class Device {
        public final String name;
        public final String description;
        private String playing;

        Device(String name, String description) {
            this.name = name;
            this.description = description;
        }

        /** Plays the address on the device. */
        public void play(String url) {
            playing = url;
        }

        /** The address the device plays, or null before it was handed one. */
        public String getPlaying() {
            return playing;
        }
    }

    public interface OnDeviceFound {
        void onDeviceFound(Device device);
    }

    private CastDevices() {
    }

    /** Searches the network, reporting each device found. */
    public static void search(OnDeviceFound listener) {
        listener.onDeviceFound(new Device("Living room TV", "Cast device"));
    }
}
