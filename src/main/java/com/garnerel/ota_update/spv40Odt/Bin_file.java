/*
 * Plain public-field holder with no methods, so callers fill and read every field directly.
 */
package com.garnerel.ota_update.spv40Odt;

public class Bin_file
{
    public String name;
    public int addr;
    public int size;
    public byte[] data;
    public int check_sum;
}
