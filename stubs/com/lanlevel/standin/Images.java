// Stand-in for the app's server (the backend that can't be had): the pictures it serves, drawn on demand
// (headless AWT): a solid-colour PNG for any image name of the seed, and the order's ticket code picture.
package com.lanlevel.standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Images {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private static final Pattern SIZE = Pattern.compile("^(.*)_(\\d{1,4})x(\\d{1,4})$");

	private Images() {
	}

	/** A PNG for "name" or "name_WxH" (default 160x120), of one colour chosen by the name. */
	static byte[] solid(String name) {
		int w = 160, h = 120;
		String base = name;
		Matcher m = SIZE.matcher(name);
		if (m.matches()) {
			base = m.group(1);
			w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
			h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(3))));
		}
		float hue = Math.floorMod(base.hashCode(), 360) / 360f;
		int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		return png(img);
	}

	/**
	 * The ticket code picture of an order as Base64 of a PNG: a 21 x 21 grid of black and white cells drawn
	 * from the SHA-256 of the text, with three corner squares, 6 pixels a cell and a white margin.
	 */
	static String codePngBase64(String text) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		int n = 21, cell = 6, margin = 4;
		int size = (n + 2 * margin) * cell;
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
		for (int y = 0; y < n + 2 * margin; y++) {
			for (int x = 0; x < n + 2 * margin; x++) {
				int cx = x - margin, cy = y - margin;
				boolean black = false;
				if (cx >= 0 && cy >= 0 && cx < n && cy < n) {
					if (inFinder(cx, cy) || inFinder(n - 1 - cx, cy) || inFinder(cx, n - 1 - cy)) {
						int fx = cx < 7 ? cx : n - 1 - cx, fy = cy < 7 ? cy : n - 1 - cy;
						int ring = Math.min(Math.min(fx, fy), Math.min(6 - fx, 6 - fy));
						black = ring != 1;
					} else {
						int bit = (cy * n + cx) % (hash.length * 8);
						black = ((hash[bit / 8] >> (bit % 8)) & 1) == 1;
					}
				}
				int rgb = black ? 0x000000 : 0xFFFFFF;
				for (int py = 0; py < cell; py++) {
					for (int px = 0; px < cell; px++) {
						img.setRGB(x * cell + px, y * cell + py, rgb);
					}
				}
			}
		}
		return Base64.getEncoder().encodeToString(png(img));
	}

	private static boolean inFinder(int x, int y) {
		return x < 7 && y < 7;
	}

	private static byte[] png(BufferedImage img) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}
}
