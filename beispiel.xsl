<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns beispiel.xml into CSV: a header line, then one line a customer. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="text" encoding="UTF-8"/>
    <xsl:template match="/kunden">
        <xsl:text>Nr;Name;Ort&#10;</xsl:text>
        <xsl:for-each select="kunde">
            <xsl:value-of select="concat(@nr, ';', name, ';', ort)"/>
            <xsl:text>&#10;</xsl:text>
        </xsl:for-each>
    </xsl:template>
</xsl:stylesheet>
