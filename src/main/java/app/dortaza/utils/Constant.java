package app.dortaza.utils;

public class Constant {
    /**
     * Utils.request joins this base with the paths below, so each path starts with "/". The system
     * property dortaza.base_url points it elsewhere, such as a server on this machine.
     */
    public final static String BASE_URL = System.getProperty("dortaza.base_url", "https://api.service.example/zh");
    public static final String SIGNUP_URL = "https://www.service.example/zh/signup";
    //AntiExtreme
    public static final String AntiExtremeEmail = "support@service.example";
    /**
     * PEM read by Utils.getCa. Its public key encrypts AntiExtreme.rsaEncrypt payloads, and
     * Utils.getCafile writes it to a file used as the server CA. Keep the "\n" after each line and
     * the BEGIN/END markers, or CertificateFactory cannot parse it. Replacing it changes the key
     * for every encrypted request.
     */
    public static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n" +
                                                "MIIEDTCCAnWgAwIBAgIEBUxWODANBgkqhkiG9w0BAQsFADAlMREwDwYDVQQDDAgq\n" +
                                                "LjUyai5tZTEQMA4GA1UECgwHSGlzIENBITAgFw0xOTA2MDMxMTAyMDNaGA8yMjkz\n" +
                                                "MDMxNzExMDIwM1owJTERMA8GA1UEAwwIKi41MmoubWUxEDAOBgNVBAoMB0hpcyBD\n" +
                                                "QSEwggGiMA0GCSqGSIb3DQEBAQUAA4IBjwAwggGKAoIBgQDd4rj7ysbPrGs6XvqU\n" +
                                                "sAKB73NLynqeQjt8mGEbnaVvHJB9LPm17yxwk2VvCQS2rpIP0rOR8aEVfbryNchh\n" +
                                                "buY9NglZ2mqrF4kB8iW5PlcZzjcUaXdbR1mFiSbkUUCAwqnnhQ0Gz+Or9ZQTVLjx\n" +
                                                "PV0ciLC/m8H5iGPYWaHadxBacscRAolO3zy9FnOpxgR/dSeqi4cisMhodCMjNMvs\n" +
                                                "KZVwaGouqRsq7oqf36zb3G/UYDFnzYv5NQKVIWZsc6aVx0HU5wvWRmGLz04/OShL\n" +
                                                "jp80qXvMENkvxNkOzTGlSKgew74OLgb1GZE5Zte6lB39ftTiAz3kZBokfpixfYu9\n" +
                                                "cmh9cSabwiksB+2FFLubCGUFYbloOIN2AgvWFfLBL7UzXhOKZ5UZ1HXPp3op66+A\n" +
                                                "8dNI/fH/6DEjahUfyRQdXOl45MMv8HIPpzY/V+IlskdA400sfTM3xsQ8ssxYMhtZ\n" +
                                                "i2Oix8fYrCMIeTKi6zA8ATGJ0NUc1LcAKb+DRZsiJUntUcMCAwEAAaNDMEEwDwYD\n" +
                                                "VR0TAQH/BAUwAwEB/zAPBgNVHQ8BAf8EBQMDBwYAMB0GA1UdDgQWBBRXkBkpTkJf\n" +
                                                "4D/wsOIoqVzKJ3l9HDANBgkqhkiG9w0BAQsFAAOCAYEAyMRzbgsUco4BIiBYtnEU\n" +
                                                "lcK8hfk0PUsqKOv3idzPHW73wx7Ps3Jc0gnJDktA7E3EZfAwgfp/7F84dyXfWT2n\n" +
                                                "ZHezmZodCDtQEmi6Pv04zQXdSJYaEECeuGL3m0n4xg9LSp2LYYBlUO3cVOYGbPc6\n" +
                                                "OExbq16HSWWahfycLDqr9uIYs1ENc9H2rVQzTNxpfFP/tF4Y/xNDyOOneA6IyLx/\n" +
                                                "dLfWBQYvYJhW68irctsdgjIYBDRMFQex2arNjNuj/MZS/y1PTX+xk8wZvO4SdEtV\n" +
                                                "bJguF/4netRboajCYO6c4ZlKW7rcfrqJqu2NXD1VQ2KKpyvnoR75aXaEFA3Eashz\n" +
                                                "mlU1+b+4gLqM7Ba2/5SegBgmnM4QKbQanIIQnSLFhXQHlq0Vr/TFOKnmELn/LR7Y\n" +
                                                "yxBP6BoufQTqWKCGKn4v40IeuDNUk5FOerqR1hqtD0qO89sJDHYSbmvKSRAY+7CM\n" +
                                                "pFE0a9arJf7rE6CaQaouXPhG5MWNgEa4wavw1dnNnHMQ\n" +
                                                "-----END CERTIFICATE-----\n";
    /**
     * Relative to BASE_URL: BASE_URL + AUTH_URL gives ".../zh/wgclient/auth2". Each path must
     * match the server route exactly.
     */
    public final static String AUTH_URL = "/wgclient/auth2";
    public final static String CONFIG_URL = "/wgclient/config2";
    public final static String UPGRADE_URL = "/wgclient/upgrade";
    public final static String GET_AUTH_CODE_URL = "/wgclient/get-auth-code";
}
